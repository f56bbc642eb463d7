/*
 * Emoji metadata store built from one asset file, read both as a Typeface and as a metadata table.
 * The constructor walks every table entry once. For each entry it writes the entry's codepoint
 * into emojiCharArray and inserts the entry's codepoint sequence into a trie. Each path from the
 * root spells a sequence, and the node at its end holds that entry's metadata. Callers look up an
 * emoji by walking getRootNode() with getChild for each successive codepoint.
 */
package emoji;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.core.util.Preconditions;

import buffer.table.RootTable;

import java.io.IOException;

public final class MetadataRepo {

    private final Typeface typeface;
    private final RootTable metadata;
    private final TrieNode root;
    private final char[] emojiCharArray;

    private MetadataRepo(Typeface typeface, RootTable metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
        // The root starts with room for 1024 children; nodes created during insertion start with
        // room for 1.
        root = new TrieNode(1024);
        // Two chars are reserved per entry: entry i occupies indices 2i and 2i+1, so entry 3 uses
        // 6 and 7. A codepoint that fits in one char fills only the first slot and leaves the
        // second as '\0'.
        emojiCharArray = new char[metadata.getRootValue() * 2];

        indexMetadata(metadata);
    }

    private void indexMetadata(RootTable metadata) {
        final int length = metadata.getRootValue();
        for (int i = 0; i < length; i++) {
            EmojiMetadata emojiMetadata = new EmojiMetadata(this, i);
            // Each entry reserves two chars so that supplementary codepoints fit.
            Character.toChars(emojiMetadata.codepoint(), emojiCharArray, i * 2);
            addMetadata(emojiMetadata);
        }
    }

    public static MetadataRepo create(AssetManager assetManager, String filePath) throws IOException {
        Typeface typeface = Typeface.createFromAsset(assetManager, filePath);
        // The font and the metadata are both read from the same file path.
        RootTable root = MetadataLoader.load(assetManager, filePath);

        return new MetadataRepo(typeface, root);
    }

    public char[] getEmojiCharArray() {
        return emojiCharArray;
    }

    public RootTable getMetadataList() {
        return metadata;
    }

    int getMetadataVersion() {
        return metadata.getCountField();
    }

    TrieNode getRootNode() {
        return root;
    }

    Typeface getTypeface() {
        return typeface;
    }

    void addMetadata(EmojiMetadata emojiMetadata) {
        Preconditions.checkNotNull(emojiMetadata, "emoji metadata cannot be null");
        // put walks indices 0 through codepointCount() minus 1, so an entry with no codepoints is
        // rejected here.
        Preconditions.checkArgument(emojiMetadata.codepointCount() > 0, "invalid metadata codepoint length");

        // end is inclusive: the index of the last codepoint.
        root.put(emojiMetadata, 0, emojiMetadata.codepointCount() - 1);
    }

    static class TrieNode {
        private EmojiMetadata metadata;
        private final SparseArray<TrieNode> children;

        private TrieNode() {
            this(1);
        }

        TrieNode(int size) {
            children = new SparseArray<>(size);
        }

        TrieNode getChild(int codepoint) {
            return children == null ? null : children.get(codepoint);
        }

        final EmojiMetadata getMetadata() {
            return metadata;
        }

        /**
         * Consumes the codepoint at start, creating the child if it is missing, and recurses until
         * start reaches end; the node for the last codepoint receives the metadata. For example,
         * inserting [A, B] creates root to A to B and puts the metadata on B. A later [A] puts its
         * metadata on A without disturbing B. A repeated sequence overwrites the earlier metadata.
         */
        void put(EmojiMetadata metadata, int start, int end) {
            TrieNode child = getChild(metadata.codepointAt(start));
            if (child == null) {
                child = new TrieNode();
                children.put(metadata.codepointAt(start), child);
            }

            if (end > start) {
                child.put(metadata, start + 1, end);
            } else {
                child.metadata = metadata;
            }
        }
    }
}
