package buffer.table;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Base for reading tables from a little-endian buffer. offset is the table start, and its vtable
 * lies at the start minus the int stored there.
 */
public class TableBase {

    private static final ThreadLocal<CharsetDecoder> UTF_8_DECODER =
            new ThreadLocal<CharsetDecoder>() {
                @Override
                protected CharsetDecoder initialValue() {
                    return Charset.forName("UTF-8").newDecoder();
                }
            };
    private static final ThreadLocal<Charset> UTF_8_CHARSET =
            new ThreadLocal<Charset>() {
                @Override
                protected Charset initialValue() {
                    return Charset.forName("UTF-8");
                }
            };
    private static final ThreadLocal<CharBuffer> TEMP_CHAR_BUFFER =
            new ThreadLocal<CharBuffer>();

    protected ByteBuffer buffer;
    protected int offset;

    /**
     * The stored int is relative to its own position. For example, 8 stored at 40 points to 48.
     */
    protected int readIndirectInt(int offset) {
        int indirectOffset = this.buffer.getInt(offset);
        return offset + indirectOffset;
    }

    // Looks the field up in the vtable; 0 when the table does not contain it
    protected int fieldOffset(int vtableOffset) {
        // The first short of the vtable bounds the slots. For example, a size of 8 covers slots 4
        // and 6, while slot 8 reads as absent. The result is relative to the table start.
        int vtable = this.offset - this.buffer.getInt(this.offset);
        return vtableOffset < this.buffer.getShort(vtable) ? (int) this.buffer.getShort(vtable + vtableOffset) : 0;
    }

    protected int vectorStart(int vectorDataStart) {
        // For example, a field at table+10 holding 20 puts the length at table+30 and the data at
        // table+34.
        int vectorOffset = vectorDataStart + offset;
        vectorOffset += this.buffer.getInt(vectorOffset) + 4;  //data starts after metadata containing the vector length
        return vectorOffset;
    }

    // Returns the length stored in front of the vector referenced by the field
    protected int readIndirect(int vectorDataStart) {
        int vectorOffset = vectorDataStart + offset;
        vectorOffset += this.buffer.getInt(vectorOffset);
        return this.buffer.getInt(vectorOffset);
    }
}
