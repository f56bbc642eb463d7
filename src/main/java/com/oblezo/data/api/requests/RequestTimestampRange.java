/*
 * Immutable pair of long timestamps marking a range; the field names carry the snake_case form, so
 * under default field naming they become the JSON keys.
 */
package com.oblezo.data.api.requests;

public class RequestTimestampRange {

    private final long timestamp_min;
    private final long timestamp_max;

    public RequestTimestampRange(long timestampFrom, long timestampTo) {
        this.timestamp_min = timestampFrom;
        this.timestamp_max = timestampTo;
    }

    public long getTimestamp_max() {
        return timestamp_max;
    }

    public long getTimestamp_min() {
        return timestamp_min;
    }

}
