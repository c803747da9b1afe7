/*
 * Abstract binding for a layout holding a FlexboxLayout of tags. A TagsModel reaches it through
 * setItem; DialerBinding2 uses this path to pass its numpad model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import tags.TagsModel;

public abstract class FlexboxBinding extends ViewDataBinding {
  public final FlexboxLayout tagsLayout;

  protected TagsModel item;

  protected FlexboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout tagsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsLayout = tagsLayout;
  }

  public abstract void setItem(TagsModel item);
}
