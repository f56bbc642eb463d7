/*
 * Declares sharing operations: create a link for a typed item by id and name, and observe its
 * share state.
 */
package app.engagement;

import com.oblezo.domain.entity.ShareState;
import com.oblezo.domain.entity.basic.IShareable;

import ik.n_2;
import ik.t_2;

public interface ShareGateway {

    t_2<String> createShareLink(IShareable.Type type, String id, String name);

    n_2<ShareState> getShareState(IShareable.Type type, String id);
}
