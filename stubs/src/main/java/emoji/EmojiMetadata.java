// Stand-in for androidx.emoji's EmojiMetadata (AndroidX Emoji 1.x isn't served), under the name the app's code uses.
package emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import buffer.table.TableView;

/**
 * One emoji of the font's metadata: its glyph id, its codepoint sequence and its size, read from
 * the metadata table at {@code index}; draws itself with the emoji typeface.
 */
public class EmojiMetadata {

    private static final ThreadLocal<TableView> ITEM = new ThreadLocal<TableView>() {
        @Override
        protected TableView initialValue() {
            return new TableView();
        }
    };

    private final MetadataRepo metadataRepo;
    private final int index;

    EmojiMetadata(MetadataRepo metadataRepo, int index) {
        this.metadataRepo = metadataRepo;
        this.index = index;
    }

    private TableView item() {
        TableView item = ITEM.get();
        metadataRepo.getMetadataList().getTableAt(item, index);
        return item;
    }

    /** The glyph id, which is also the private-use codepoint the font draws the emoji for. */
    public int codepoint() {
        return item().getCount();
    }

    /** The number of codepoints of the emoji's sequence. */
    public int codepointCount() {
        return item().getIndirectValue();
    }

    public int codepointAt(int position) {
        return item().getVectorInt(position);
    }

    /** Width of the glyph in font units. */
    public short getWidth() {
        return item().getFlags();
    }

    /** Height of the glyph in font units. */
    public short getHeight() {
        return item().getWeight();
    }

    public boolean isDefaultEmoji() {
        return item().getEnabled();
    }

    /** Draws the emoji's glyph at (x, y) with the emoji typeface. */
    public void draw(Canvas canvas, float x, float y, Paint paint) {
        Typeface typeface = metadataRepo.getTypeface();
        Typeface oldTypeface = paint.getTypeface();
        paint.setTypeface(typeface);
        canvas.drawText(metadataRepo.getEmojiCharArray(), index * 2, 2, x, y, paint);
        paint.setTypeface(oldTypeface);
    }
}
