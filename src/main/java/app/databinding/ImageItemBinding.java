/*
 * Base binding for an item showing one image inside a linear container. Two bound models, a chat
 * item model and a contact data model, are set through abstract setters that a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.chat.ChatViewModel;
import ge.ContactModel2;

public abstract class ImageItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout layoutContainer;

  protected ChatViewModel itemModel;

  protected ContactModel2 dataModel;

  /**
   * The root view and field count go to ViewDataBinding; only the two child views are stored here.
   */
  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layoutContainer = layoutContainer;
  }

  public abstract void setItemModel(ChatViewModel itemModel);

  public abstract void setDataModel(ContactModel2 dataModel);
}
