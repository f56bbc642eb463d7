/*
 * Binds PageResponse to a list of ResponseCardCommentItem and adds no members.
 */
package com.oblezo.data.api.responses;

import java.util.List;

public class ResponseCardComments extends PageResponse<List<ResponseCardCommentItem>> {
}
