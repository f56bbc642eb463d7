// Stand-in for androidx.emoji's MetadataListReader (AndroidX Emoji 1.x isn't served), under the name the app's code uses.
package emoji;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import buffer.table.RootTable;

/**
 * Reads the emoji metadata that an EmojiCompat font carries in its OpenType {@code meta} table,
 * under the data tag {@code Emji}, and parses it as the metadata table.
 */
final class MetadataLoader {

    private static final int META_TABLE_TAG = 0x6D657461;   // "meta"
    private static final int EMJI_TAG = 0x456D6A69;         // "Emji"
    private static final int EMJI_TAG_DEPRECATED = 0x656D6A69; // "emji"

    private MetadataLoader() {
    }

    static RootTable load(AssetManager assetManager, String path) throws IOException {
        byte[] font;
        try (InputStream in = assetManager.open(path)) {
            font = readAll(in);
        }
        return RootTable.parse(findMetadata(ByteBuffer.wrap(font)));
    }

    /** The Emji data of the font's meta table, as a buffer of its own. */
    static ByteBuffer findMetadata(ByteBuffer font) throws IOException {
        font.order(ByteOrder.BIG_ENDIAN);
        font.getInt(); // sfnt version
        int numTables = font.getShort() & 0xFFFF;
        font.position(font.position() + 6); // searchRange, entrySelector, rangeShift
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = font.getInt();
            font.getInt(); // checksum
            long offset = font.getInt() & 0xFFFFFFFFL;
            font.getInt(); // length
            if (tag == META_TABLE_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset == -1) {
            throw new IOException("Cannot read metadata.");
        }
        font.position((int) metaOffset);
        font.position(font.position() + 12); // version, flags, reserved
        long mapsCount = font.getInt() & 0xFFFFFFFFL;
        for (int i = 0; i < mapsCount; i++) {
            int tag = font.getInt();
            long dataOffset = font.getInt() & 0xFFFFFFFFL;
            long dataLength = font.getInt() & 0xFFFFFFFFL;
            if (tag == EMJI_TAG || tag == EMJI_TAG_DEPRECATED) {
                ByteBuffer data = font.duplicate();
                data.position((int) (metaOffset + dataOffset));
                data.limit((int) (metaOffset + dataOffset + dataLength));
                return data.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[16 * 1024];
        int read;
        while ((read = in.read(chunk)) != -1) {
            out.write(chunk, 0, read);
        }
        return out.toByteArray();
    }
}
