package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import marquee.MarqueeViewModel;

/**
 * Holds the marquee text view; marqueeViewModel is nullable and has no setter declared here.
 */
public abstract class MarqueeBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final org.linphone.views.MarqueeTextView marqueeText;

    protected MarqueeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        org.linphone.views.MarqueeTextView marqueeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marqueeText = marqueeText;
    }

    @Nullable
    protected MarqueeViewModel marqueeViewModel;
}
