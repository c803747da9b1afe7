package call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The in-call controls: the extra-buttons menu, audio routes, statistics, numpad and what was typed on
 * it, full screen and the header's state.
 */
public class CallControlsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> extraButtonsMenuOpen = new MutableLiveData<>(false);
    private final MutableLiveData<Float> extraButtonsTranslationY = new MutableLiveData<>(0f);
    private final MutableLiveData<Boolean> audioRoutesVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> fullScreen = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> headerMenuAvailable = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> headerActionAvailable = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> statsVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> actionsAvailable = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> numpadVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> headerHidden = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> headerReduced = new MutableLiveData<>(false);
    private final MutableLiveData<String> enteredText = new MutableLiveData<>("");

    public MutableLiveData<Boolean> getExtraButtonsMenuOpen() {
        return extraButtonsMenuOpen;
    }

    public MutableLiveData<Float> getExtraButtonsTranslationY() {
        return extraButtonsTranslationY;
    }

    public MutableLiveData<Boolean> getAudioRoutesVisible() {
        return audioRoutesVisible;
    }

    public MutableLiveData<Boolean> getFullScreen() {
        return fullScreen;
    }

    public MutableLiveData<Boolean> getHeaderMenuAvailable() {
        return headerMenuAvailable;
    }

    public MutableLiveData<Boolean> getHeaderActionAvailable() {
        return headerActionAvailable;
    }

    public MutableLiveData<Boolean> getStatsVisible() {
        return statsVisible;
    }

    public MutableLiveData<Boolean> getActionsAvailable() {
        return actionsAvailable;
    }

    public MutableLiveData<Boolean> getNumpadVisible() {
        return numpadVisible;
    }

    public MutableLiveData<Boolean> getHeaderHidden() {
        return headerHidden;
    }

    public MutableLiveData<Boolean> getHeaderReduced() {
        return headerReduced;
    }

    public MutableLiveData<String> getEnteredText() {
        return enteredText;
    }

    public void showExtraButtons(boolean show) {
        extraButtonsMenuOpen.setValue(show);
    }

    /** The header's menu button opens and closes the extra buttons. */
    public void onHeaderMenuClick() {
        showExtraButtons(!Boolean.TRUE.equals(extraButtonsMenuOpen.getValue()));
    }

    /** The header's action button shows and hides the call statistics. */
    public void onHeaderActionClick() {
        statsVisible.setValue(!Boolean.TRUE.equals(statsVisible.getValue()));
    }

    /** A numpad key: appends it to what was typed. */
    public void onKeyClick(char key) {
        enteredText.setValue(enteredText.getValue() + key);
    }

    /** The numpad's action button closes the numpad. */
    public void onActionClick() {
        numpadVisible.setValue(false);
    }
}
