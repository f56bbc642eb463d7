/*
 * Gson request body reporting a SCORM attempt's status together with its cmi values as a raw JSON
 * object.
 */
package com.oblezo.data.api.requests

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

 data class RequestUpdateScormAttempt (
     @SerializedName("card_id")
     val cardId: String = "",
     @SerializedName("post_id")
     val postId:String?=null,
     @SerializedName("training_id")
     val trainingId:String?=null,
     @SerializedName("task_id")
     val taskId: String?=null,
     @SerializedName("status")
     val status: String,
     @SerializedName("cmi_values")
     val values: JsonObject)
