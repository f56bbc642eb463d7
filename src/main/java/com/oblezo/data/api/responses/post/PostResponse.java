package com.oblezo.data.api.responses.post;

import com.oblezo.data.api.responses.likes.AbsListResponse;

/**
 * Post item response
 */
public class PostResponse extends AbsListResponse<ResponsePostItem> { }
