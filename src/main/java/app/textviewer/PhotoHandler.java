package app.textviewer;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.Content;

/** The image viewer's view model: the image file, and immersive (full-screen) mode toggled by a click on the image. */
public class PhotoHandler extends BaseViewModel2 {
    public PhotoHandler(Content content) {
        super(content);
    }

    /** Immersive mode is the viewer's full-screen mode. */
    public MutableLiveData<Boolean> getImmersive() {
        return getFullScreenMode();
    }
}
