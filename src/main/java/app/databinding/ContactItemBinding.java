package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import org.linphone.views.MarqueeTextView;

import contacts.ContactViewModel;
import selection.CallViewModel;

public abstract class ContactItemBinding extends ViewDataBinding {
  protected ContactViewModel mContactModel;

  protected View.OnClickListener mClickListener;

  protected View.OnLongClickListener mLongClickListener;

  /**
   * Boxed, so a badge count can be absent (null) as well as zero.
   */
  protected Integer mBadgeCount;

  protected CallViewModel mCallModel;

  public final ImageView avatarImage;

  public final LinearLayout container;

  public final MarqueeTextView nameText;

  public final MarqueeTextView subtitleText;

  /**
   * nameText and subtitleText share a type. Swapping them here compiles and shows each text in the
   * other's view.
   */
  protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, MarqueeTextView nameText, MarqueeTextView subtitleText,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  public abstract void setContactModel(ContactViewModel contactModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLongClickListener(View.OnLongClickListener longClickListener);

  public abstract void setBadgeCount(Integer badgeCount);

  public abstract void setCallModel(CallViewModel callModel);
}
