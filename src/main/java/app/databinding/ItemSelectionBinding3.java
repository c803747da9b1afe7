/*
 * Abstract binding whose six item slots are ViewStubProxy objects, so each item view exists only
 * once its stub is inflated. It also reserves a long-click listener and a file message view model
 * for subclasses, and the constructor only stores the six proxies in order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.models.FileMessageViewModel;

public abstract class ItemSelectionBinding3 extends ViewDataBinding {
    @NonNull
    public final ViewStubProxy itemOne;
    @NonNull
    public final ViewStubProxy itemTwo;
    @NonNull
    public final ViewStubProxy itemThree;
    @NonNull
    public final ViewStubProxy itemFour;
    @NonNull
    public final ViewStubProxy itemFive;
    @NonNull
    public final ViewStubProxy itemSix;

    protected View.OnLongClickListener mLongClickListener;

    protected FileMessageViewModel mViewModel;

    protected ItemSelectionBinding3(Object _bindingComponent, View _root, int _localFieldCount, ViewStubProxy itemOne, ViewStubProxy itemTwo, ViewStubProxy itemThree, ViewStubProxy itemFour, ViewStubProxy itemFive, ViewStubProxy itemSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
    }

}
