/*
 * Abstract binding base for a list screen with back and add buttons. Its bindable state is a
 * contact view model, two click listeners, a ChatViewModel handler and a CallActions item model.
 * Four of these have abstract setters and two have getters. itemViewModel has neither, so only
 * subclasses reach it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.CallActions;
import app.chat.ChatViewModel;
import contactviewmodels.ContactViewModel;

public abstract class ChoiceListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected ContactViewModel viewModel;
    @Bindable
    protected View.OnClickListener onAddClickListener;
    @Bindable
    protected View.OnClickListener onBackClickListener;
    @Bindable
    protected ChatViewModel handler;
    @Bindable
    protected CallActions itemViewModel;

    protected ChoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView addButton,
                                RecyclerView recyclerView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable ContactViewModel viewModel);
    public abstract void setOnAddClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setOnBackClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setHandler(@Nullable ChatViewModel handler);

    /**
     * Returns the stored field as is. It is null before setViewModel runs or after that setter is
     * given null.
     */
    public ContactViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns handler as is, so it is null until setHandler stores a value.
     */
    public ChatViewModel getHandler() {
        return handler;
    }
}
