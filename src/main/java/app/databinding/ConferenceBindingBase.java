/*
 * Holds what a generated scheduled-conference row binding shares. Four views found in the inflated
 * layout are passed to the constructor and kept in final fields. Nine nullable variables, set
 * through abstract setters, are left for the concrete binding to store and apply. Five separate
 * click listeners and one long-click listener are kept, so each action in the row can go to its
 * own handler; which view each reaches is up to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.schedule.ScheduleItemViewModel;
import selection.CallViewModel;

/**
 * Base of a scheduled conference row: the selection mark, its check box, the avatar and the time; the
 * conference, the selection, the count and the row listeners are its variables.
 */
public abstract class ConferenceBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView selectedImage;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout timeLayout;

    @Nullable
    protected ScheduleItemViewModel viewModel;

    @Nullable
    protected CallViewModel conferenceViewModel;

    /**
     * Boxed, so null means no count was given; a subclass must not unbox it without a null check.
     */
    @Nullable
    protected Integer count;

    @Nullable
    protected View.OnLongClickListener longClickListener;

    @Nullable
    protected View.OnClickListener moreClickListener;

    @Nullable
    protected View.OnClickListener actionClickListener;

    @Nullable
    protected View.OnClickListener editClickListener;

    @Nullable
    protected View.OnClickListener deleteClickListener;

    @Nullable
    protected View.OnClickListener statusClickListener;

    /**
     * selectedImage and avatarImage are both ImageView, so swapping those two arguments would
     * compile and silently put each view in the other's field.
     */
    protected ConferenceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView selectedImage, CheckBox checkBox, ImageView avatarImage, LinearLayout timeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedImage = selectedImage;
        this.checkBox = checkBox;
        this.avatarImage = avatarImage;
        this.timeLayout = timeLayout;
    }

    /**
     * Abstract, so each generated subclass decides how storing a variable triggers a rebind and
     * how null is shown.
     */
    public abstract void setViewModel(@Nullable ScheduleItemViewModel viewModel);

    public abstract void setConferenceViewModel(@Nullable CallViewModel conferenceViewModel);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);

    public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);

    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);

    public abstract void setEditClickListener(@Nullable View.OnClickListener editClickListener);

    public abstract void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener);

    public abstract void setStatusClickListener(@Nullable View.OnClickListener statusClickListener);
}
