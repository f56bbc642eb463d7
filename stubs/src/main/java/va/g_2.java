package va;

/** Stand-in for Fresco's ImageInfo (imagepipeline.image) under its shipped obfuscated name (Fresco's image pipeline needs SoLoader, which isn't served). */
public interface g_2 {

    int getWidth();

    int getHeight();

    /** getWidth */
    default int b() {
        return getWidth();
    }

    /** getHeight */
    default int a() {
        return getHeight();
    }
}
