package com.oblezo.domain.entity;

/**
 * Data for pagination behavior.
 * Has information of offset in the stream and total count in stream for current filter and data set
 *
 * @param <T> Data type for holding set
 */
public abstract class PageDataHolder<T> {
    /**
     * Total number of items in the stream for the current filter, not the size of data.
     */
    private final int count;
    /**
     * Position in the stream of the first item in data. For example, offset 20 with count 57 means
     * data starts at item 20 of 57.
     */
    private final int offset;
    private final T data;

    public PageDataHolder(int count, int offset, T data) {
        this.count = count;
        this.offset = offset;
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public T getData() {
        return data;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        return "PageDataHolder{" +
                "count=" + count +
                ", offset=" + offset +
                ", data=" + data +
                '}';
    }
}
