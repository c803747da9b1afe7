/*
 * Holds the about screen's back button and top bar, fixed at construction, and leaves the four
 * variables to a subclass. The protected fields are there for that subclass, and the abstract
 * setters are its to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.about.AboutInfo;

/**
 * Base of the about screen binding: the back button and the top bar; the about info and the support,
 * website and licence listeners are its variables.
 */
public abstract class BaseAboutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout topBar;

    @Nullable
    protected View.OnClickListener supportClickListener;

    @Nullable
    protected View.OnClickListener websiteClickListener;

    @Nullable
    protected View.OnClickListener licenseClickListener;

    @Nullable
    protected AboutInfo aboutInfo;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding before keeping
     * the two views; the three listener fields and the info field start null.
     */
    protected BaseAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.topBar = topBar;
    }

    public abstract void setSupportClickListener(@Nullable View.OnClickListener supportClickListener);

    public abstract void setWebsiteClickListener(@Nullable View.OnClickListener websiteClickListener);

    public abstract void setLicenseClickListener(@Nullable View.OnClickListener licenseClickListener);

    public abstract void setAboutInfo(@Nullable AboutInfo aboutInfo);
}
