/*
 * Abstract binding base with no view references. Its only content is a bindable
 * VideoListViewModel, which starts null and has no setter here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.video.VideoListViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    @Bindable
    protected VideoListViewModel mViewModel;

    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);    }
}
