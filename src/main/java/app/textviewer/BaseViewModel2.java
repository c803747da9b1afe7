package app.textviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.linphone.core.Content;

/**
 * Base of the file viewers' view models: the shown content's file and the viewer's full-screen mode,
 * which a click on the shown file turns on and off.
 */
public class BaseViewModel2 extends ViewModel {
    private final Content content;
    private final MutableLiveData<Boolean> fullScreenMode = new MutableLiveData<>(false);

    public BaseViewModel2(Content content) {
        this.content = content;
    }

    /** The path of the content's file. */
    public final String file() {
        return content.getFilePath();
    }

    public String getImagePath() {
        return file();
    }

    public MutableLiveData<Boolean> getFullScreenMode() {
        return fullScreenMode;
    }

    public void onImageClick() {
        fullScreenMode.setValue(!Boolean.TRUE.equals(fullScreenMode.getValue()));
    }
}
