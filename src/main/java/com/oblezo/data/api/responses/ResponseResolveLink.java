/*
 * Binds AbsResponse to a DeepLinkContent payload and declares no members of its own.
 */
package com.oblezo.data.api.responses;

import com.oblezo.data.api.responses.basic.AbsResponse;

public final class ResponseResolveLink extends AbsResponse<DeepLinkContent> {
}
