/*
 * PageResponse typed with a list of ResponseTaskItem, which gives paged task results.
 */
package com.oblezo.data.api.responses.task;

import com.oblezo.data.api.responses.PageResponse;
import com.oblezo.data.api.responses.ResponseTaskItem;

import java.util.List;

public class TaskPageResponse extends PageResponse<List<ResponseTaskItem>> { }
