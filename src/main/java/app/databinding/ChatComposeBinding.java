/*
 * Declares the binding for a chat conversation screen. It exposes the screen's views as final
 * public fields and holds click, long-click and touch listeners plus three view models as
 * protected variables. The constructor receives every view already resolved and passes the binding
 * component, root view and observed-field count up to ViewDataBinding. The abstract setters are
 * the only way callers hand in listeners and models, and a concrete subclass decides how those
 * values reach the views. No getters are declared, so the stored values can be read only from
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import viewmodels.ChatRoomViewModel;
import viewmodels.ContactItemViewModel;
import app.chat.ChatViewModel;

import org.linphone.activities.main.chat.views.RichEditText;
import org.linphone.views.MarqueeTextView;

public abstract class ChatComposeBinding extends ViewDataBinding {
  /**
   * Listener and model variables stay null until the matching setter below is called, because
   * nothing in this class assigns them.
   */
  protected View.OnClickListener mOnBackClick;

  protected View.OnClickListener mOnSendClick;

  protected View.OnLongClickListener mOnLongClick;

  protected View.OnClickListener mOnAttachClick;

  protected View.OnClickListener mOnEmojiClick;

  protected View.OnTouchListener mOnTouch;

  protected View.OnClickListener mOnCallClick;

  protected View.OnClickListener mOnInfoClick;

  protected View.OnClickListener mOnMicClick;

  protected ChatRoomViewModel mChatModel;

  protected ContactItemViewModel mParticipantModel;

  protected ChatViewModel mEventModel;

  /**
   * View references are assigned once in the constructor and cannot change for the life of the
   * binding.
   */
  public final ImageView avatarImage;

  public final ImageView attachButton;

  public final ImageView backButton;

  public final Barrier bottomBarrier;

  public final Barrier composeBarrier;

  public final LinearLayout composeBar;

  public final TextView counterText;

  public final ImageView emojiButton;

  public final FragmentContainerView fragmentContainer;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final HorizontalScrollView scrollView;

  public final ImageView micButton;

  public final MarqueeTextView subtitleText;

  public final RecyclerView messageList;

  public final RichEditText messageInput;

  public final Barrier topBarrier;

  public final View overlay;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final ImageView sendButton;

  /**
   * ViewStubProxy wraps a ViewStub, so the views behind stubLeft and stubRight exist only after
   * their stubs are inflated.
   */
  public final ViewStubProxy stubLeft;

  public final ViewStubProxy stubRight;

  /**
   * The parameters arrive in a different order than the fields are declared. Assignment is by
   * name, so callers must pass views in this parameter order, not in field order.
   */
  protected ChatComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, HorizontalScrollView scrollView, ProgressBar progressBar, View divider,
      TextView counterText, ImageView attachButton, Barrier bottomBarrier, RecyclerView messageList,
      ConstraintLayout rootLayout, FragmentContainerView fragmentContainer, ImageView backButton,
      RichEditText messageInput, TextView titleText, Barrier composeBarrier, ImageView emojiButton,
      ImageView micButton, MarqueeTextView subtitleText, ViewStubProxy stubLeft,
      ViewStubProxy stubRight, LinearLayout composeBar, Barrier topBarrier, ImageView sendButton,
      View overlay) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.divider = divider;
    this.counterText = counterText;
    this.attachButton = attachButton;
    this.bottomBarrier = bottomBarrier;
    this.messageList = messageList;
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.backButton = backButton;
    this.messageInput = messageInput;
    this.titleText = titleText;
    this.composeBarrier = composeBarrier;
    this.emojiButton = emojiButton;
    this.micButton = micButton;
    this.subtitleText = subtitleText;
    this.stubLeft = stubLeft;
    this.stubRight = stubRight;
    this.composeBar = composeBar;
    this.topBarrier = topBarrier;
    this.sendButton = sendButton;
    this.overlay = overlay;
  }

  /**
   * Each setter is abstract, so the concrete subclass decides how the value is stored and bound to
   * the views.
   */
  public abstract void setChatModel(ChatRoomViewModel chatModel);

  public abstract void setEventModel(ChatViewModel eventModel);

  public abstract void setParticipantModel(ContactItemViewModel participantModel);

  public abstract void setOnBackClick(View.OnClickListener onBackClick);

  public abstract void setOnSendClick(View.OnClickListener onSendClick);

  public abstract void setOnAttachClick(View.OnClickListener onAttachClick);

  public abstract void setOnEmojiClick(View.OnClickListener onEmojiClick);

  public abstract void setOnCallClick(View.OnClickListener onCallClick);

  public abstract void setOnInfoClick(View.OnClickListener onInfoClick);

  public abstract void setOnMicClick(View.OnClickListener onMicClick);

  public abstract void setOnTouch(View.OnTouchListener onTouch);

  public abstract void setOnLongClick(View.OnLongClickListener onLongClick);
}
