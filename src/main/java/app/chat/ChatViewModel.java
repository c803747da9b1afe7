package app.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The view model the main screens share (the fragments' shared view model): flags the bound layouts
 * read to show the header, the top bar, the chat and delete actions and the icon.
 */
public class ChatViewModel extends ViewModel {
    private final MutableLiveData<Boolean> headerVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> topBarVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> chatEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deleteVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> iconVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> getHeaderVisible() {
        return headerVisible;
    }

    public MutableLiveData<Boolean> isTopBarVisible() {
        return topBarVisible;
    }

    public MutableLiveData<Boolean> getChatEnabled() {
        return chatEnabled;
    }

    public MutableLiveData<Boolean> getDeleteVisible() {
        return deleteVisible;
    }

    public MutableLiveData<Boolean> getIconVisible() {
        return iconVisible;
    }
}
