package images;

/**
 * The avatar image flow of the main screen (LandingActivity holds one; the image is picked, then cropped by the
 * cropper screen, then uploaded by the view model). No state of its own.
 */
public class ImageManager {

    public ImageManager() {
    }
}
