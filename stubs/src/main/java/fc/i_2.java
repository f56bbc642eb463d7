package fc;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

/** ExoPlayer's DefaultExtractorsFactory under its shipped obfuscated name (ExoPlayer isn't served). */
public class i_2 extends DefaultExtractorsFactory {

    public i_2() {
    }
}
