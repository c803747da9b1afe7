/*
 * Wraps fixed dialog content passed to the constructor for a binding to read: plain getters,
 * visibility flags derived from null labels or a zero icon, and click methods that run the
 * matching callbacks. Only the option check box is live state.
 */
package ie;

import androidx.lifecycle.MutableLiveData;

/**
 * The actions offered on a call history entry (a dialog): its name, title and icon, the cancel, delete
 * and clear choices with their labels (a choice shows when it has a label), and an option check box.
 */
public class HistoryActionsViewModel {
    /**
     * Starts unchecked; the binding may toggle it, but nothing in this class reads it.
     */
    private final MutableLiveData<Boolean> optionChecked = new MutableLiveData<>(false);
    private final String name;
    private final String title;
    private final int iconResource;
    private final String cancelLabel;
    private final String deleteLabel;
    private final String clearLabel;
    private final Runnable onCancel;
    private final Runnable onDelete;
    private final Runnable onClear;

    /**
     * A null title or label hides that element and an icon resource of 0 hides the icon; the three
     * callbacks run as given when their buttons are clicked.
     */
    public HistoryActionsViewModel(String name, String title, int iconResource, String cancelLabel, String deleteLabel,
            String clearLabel, Runnable onCancel, Runnable onDelete, Runnable onClear) {
        this.name = name;
        this.title = title;
        this.iconResource = iconResource;
        this.cancelLabel = cancelLabel;
        this.deleteLabel = deleteLabel;
        this.clearLabel = clearLabel;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onClear = onClear;
    }

    public MutableLiveData<Boolean> getOptionChecked() {
        return optionChecked;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    public String getDeleteLabel() {
        return deleteLabel;
    }

    public String getClearLabel() {
        return clearLabel;
    }

    public boolean isTitleVisible() {
        return title != null;
    }

    public boolean isIconVisible() {
        return iconResource != 0;
    }

    public boolean isCancelVisible() {
        return cancelLabel != null;
    }

    public boolean isDeleteVisible() {
        return deleteLabel != null;
    }

    public boolean isClearVisible() {
        return clearLabel != null;
    }

    /**
     * True when delete or clear shows; cancel alone does not count, so a dialog with only a cancel
     * label reports no actions.
     */
    public boolean isActionsVisible() {
        return isDeleteVisible() || isClearVisible();
    }

    public void onCancelClicked() {
        onCancel.run();
    }

    public void onDeleteClicked() {
        onDelete.run();
    }

    public void onClearClicked() {
        onClear.run();
    }
}
