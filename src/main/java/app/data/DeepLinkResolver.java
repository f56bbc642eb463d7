/*
 * Declares the contract for telling whether a URL is supported, resolving a shared URL to
 * DeepLinkContent, and creating a share link for an item of a given IShareable.Type.
 */
package app.data;

import com.oblezo.data.api.responses.DeepLinkContent;
import com.oblezo.domain.entity.basic.IShareable;

import ik.t_2;

public interface DeepLinkResolver {

    boolean isSupportedUrl(String url);

    t_2<DeepLinkContent> resolveLink(String url);

    t_2<String> createLink(IShareable.Type type, String id);
}
