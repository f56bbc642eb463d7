/*
 * Gson base type for API responses that holds a numeric code and an error payload, whose shape
 * each subclass chooses through T.
 */
package api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class BaseResponse<T> {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("errors")
    private T error;

    public Integer getCode() {
        return code;
    }

    public T getError() {
        return error;
    }
}
