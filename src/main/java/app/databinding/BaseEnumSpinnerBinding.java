/*
 * Exposes the settings choice row's spinner and two texts, and declares six variables, each with
 * an abstract setter, that a subclass binds. The fields start null, and items is a raw ArrayList,
 * so entries of any type can be passed.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import settings.SettingItem;

import java.util.ArrayList;

/**
 * Base of the settings choice row: the spinner and its two texts; the entries, the row item, the icon,
 * the texts and the enabled flag are its variables.
 */
public abstract class BaseEnumSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView primaryTextView;

    @NonNull
    public final TextView secondaryTextView;

    @Nullable
    protected ArrayList items;

    @Nullable
    protected SettingItem presenter;

    /**
     * Boxed, like enabledFlag, so it can stay null until it is set.
     */
    @Nullable
    protected Integer iconRes;

    @Nullable
    protected String primaryText;

    @Nullable
    protected String secondaryText;

    /**
     * A boxed Boolean, so null (never set) stays distinct from false.
     */
    @Nullable
    protected Boolean enabledFlag;

    /**
     * The base keeps only the three views; the binding component, root and local field count go to
     * ViewDataBinding unchanged.
     */
    protected BaseEnumSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Spinner spinner, TextView primaryTextView, TextView secondaryTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    public abstract void setItems(@Nullable ArrayList items);

    public abstract void setPresenter(@Nullable SettingItem presenter);

    public abstract void setIconRes(@Nullable Integer iconRes);

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);
}
