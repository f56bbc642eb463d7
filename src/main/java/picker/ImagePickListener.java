package picker;

import media.ImagePickResult;

/** Receives the image the user picked (or the pick's error); the main screen goes on to crop it. */
public interface ImagePickListener {

    void showErrorMessage(ImagePickResult result);
}
