/*
 * Exposes every view of the in-call dialpad as a final field set once at construction: the
 * background, one key per digit 0 to 9, star, hash, the entered text, the action button and the
 * root. The call controls model and the selected index are protected fields with no setters in
 * this base, so they are assigned from elsewhere.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import call.CallControlsViewModel;

/**
 * Base of the in-call dialpad binding: the background, the digit, star and hash keys, the typed text,
 * the action button and the root; the call controls and the selected index are its variables.
 */
public abstract class BaseDialpadBinding extends ViewDataBinding {
    /**
     * A plain View, unlike the keys, which are all ImageView.
     */
    @NonNull
    public final View background;

    @NonNull
    public final ImageView digit0;

    @NonNull
    public final ImageView digit1;

    @NonNull
    public final ImageView digit2;

    @NonNull
    public final ImageView digit3;

    @NonNull
    public final ImageView digit4;

    @NonNull
    public final ImageView digit5;

    @NonNull
    public final ImageView digit6;

    @NonNull
    public final ImageView digit7;

    @NonNull
    public final ImageView digit8;

    @NonNull
    public final ImageView digit9;

    @NonNull
    public final ImageView hash;

    @NonNull
    public final ImageView star;

    @NonNull
    public final TextView enteredText;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Both variables start null; because mSelectedIndex is a boxed Integer, null stays distinct
     * from index 0.
     */
    @Nullable
    protected CallControlsViewModel mViewModel;

    @Nullable
    protected Integer mSelectedIndex;

    /**
     * Sixteen views follow the three ViewDataBinding arguments, in field order. Swapping two digit
     * arguments would bind the wrong key, since all of them are ImageView and the compiler cannot
     * tell them apart.
     */
    protected BaseDialpadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View background, ImageView digit0, ImageView digit1, ImageView digit2, ImageView digit3,
            ImageView digit4, ImageView digit5, ImageView digit6, ImageView digit7, ImageView digit8,
            ImageView digit9, ImageView hash, ImageView star, TextView enteredText, ImageView actionButton,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.digit0 = digit0;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.digit7 = digit7;
        this.digit8 = digit8;
        this.digit9 = digit9;
        this.hash = hash;
        this.star = star;
        this.enteredText = enteredText;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }
}
