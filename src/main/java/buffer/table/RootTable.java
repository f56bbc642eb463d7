package buffer.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Entry point into the buffer. The int at the buffer's position is the distance to the root table.
 */
public final class RootTable extends TableBase {



    public static RootTable parse(ByteBuffer buffer){
        return RootTable.parseInto(buffer, new RootTable());
    }

    public static RootTable parseInto(ByteBuffer buffer, RootTable rootTable){
        // This changes the byte order of the caller's buffer itself, not of a copy. For example,
        // with position 0 and a stored int of 12, the table starts at 12.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return rootTable.init( buffer.getInt( buffer.position()) + buffer.position(),  buffer);
    }

    public RootTable init(int offset, ByteBuffer byteBuffer) {
        setBuffer(offset, byteBuffer);
        return this;
    }

    public void setBuffer(int offset, ByteBuffer byteBuffer) {
        this.offset = offset;
        this.buffer = byteBuffer;
    }

    /**
     * Slot 6 is a vector of table offsets, and element i sits at the data start plus i*4. Valid
     * indexes run from 0 to getRootValue() minus 1. The passed TableView is reused, and null is
     * returned when the field is absent.
     */
    public TableView getTableAt(TableView tableView, int offset) {
        int vectorDataStart = fieldOffset(6);
        return vectorDataStart != 0 ? tableView.init(readIndirectInt(vectorStart(vectorDataStart) + offset * 4), this.buffer) : null;
    }

    /**
     * Element count of the slot 6 vector; 0 when the field is absent.
     */
    public int getRootValue() {
        int vectorDataStart = fieldOffset(6);
        return vectorDataStart != 0 ? readIndirect(vectorDataStart) : 0;
    }

    /**
     * An int stored inline in the table. An absent field and a stored 0 read the same.
     */
    public int getCountField() {
        int vectorDataStart = fieldOffset(4);
        return vectorDataStart != 0 ? this.buffer.getInt(vectorDataStart + this.offset) : 0;
    }
}
