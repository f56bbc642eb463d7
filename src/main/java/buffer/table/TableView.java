package buffer.table;

import java.nio.ByteBuffer;

/**
 * One entry reached through RootTable.getTableAt. init points the same instance at another table,
 * so it can be reused.
 */
public final class TableView extends TableBase  {

    public TableView init(int offset, ByteBuffer byteBuffer) {
        setBuffer(offset, byteBuffer);
        return this;
    }

    public void setBuffer(int offset, ByteBuffer byteBuffer) {
        this.offset = offset;
        this.buffer = byteBuffer;
    }

    /**
     * Slot 16 is an int vector, and element i sits at the data start plus 4*i. An absent field
     * reads as 0, the same as a stored 0.
     */
    public int getVectorInt(int offset) {
        int vectorDataStart = fieldOffset(16);
        if (vectorDataStart != 0) {
            offset = vectorStart(vectorDataStart) + offset * 4;
            return this.buffer.getInt(offset);
        }
        return 0;
    }

    /**
     * Length of the slot 16 vector, which bounds the indexes passed to getVectorInt.
     */
    public int getIndirectValue() {
        int vectorDataStart = fieldOffset(16);
        if (vectorDataStart != 0) {
            return readIndirect(vectorDataStart);
        }
        return 0;
    }

    /**
     * A single byte in slot 6: any nonzero value is true, and an absent field is false.
     */
    public boolean getEnabled() {
        int vectorDataStart = fieldOffset(6);
        return vectorDataStart != 0 && this.buffer.get(vectorDataStart + this.offset) != 0;
    }

    /**
     * Weight, priority and flags are shorts in slots 14, 8 and 12. Each reads as 0 when absent.
     */
    public short getWeight() {
        int vectorDataStart = fieldOffset(14);
        return vectorDataStart != 0 ? this.buffer.getShort(vectorDataStart + this.offset) : 0;
    }

    public int getCount() {
        int vectorDataStart = fieldOffset(4);
        return vectorDataStart != 0 ? this.buffer.getInt(vectorDataStart + this.offset) : 0;
    }

    public short getPriority() {
        int vectorDataStart = fieldOffset(8);
        return vectorDataStart != 0 ? this.buffer.getShort(vectorDataStart + this.offset) : 0;
    }

    public short getFlags() {
        int vectorDataStart = fieldOffset(12);
        return vectorDataStart != 0 ? this.buffer.getShort(vectorDataStart + this.offset) : 0;
    }
}
