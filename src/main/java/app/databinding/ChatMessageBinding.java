/*
 * Binds a chat-room screen layout to three view models (a chat room model, a contact item model
 * and an event model) and to a set of click, long-click and touch listeners, keeping the views in
 * step with their LiveData values. Setters and LiveData change callbacks only set bits in two
 * dirty-flag words and request a rebind. executeBindings later snapshots and clears those words,
 * reads only the values whose bits are set, and pushes the results onto the views and into two
 * ViewStub-backed nested bindings. Conditional expressions are evaluated lazily: the branch taken
 * is recorded in spare high bits so that later steps in the same pass read only the LiveData that
 * branch needs. Text typed into the message field flows back into the chat model through an
 * inverse listener, and three fixed click callbacks reach onClick by source id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.linphone.activities.main.chat.views.RichEditText;
import org.linphone.core.ChatRoom;
import org.linphone.core.Friend;
import org.linphone.views.MarqueeTextView;

import viewmodels.ChatRoomViewModel;
import viewmodels.ContactItemViewModel;
import app.models.ChatMessageData;
import callback.ClickCallback;
import app.chat.ChatViewModel;
import adapters.TextBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.view.BindingAdapters;
import resources.DrawableLoader;

/**
 * The view and variable fields used here without a declaration (backButton, messageInput,
 * chatModel, onBackClick and the rest) are inherited from ChatComposeBinding. Implementing
 * ClickCallback.ClickHandler lets the three ClickCallback instances built in the constructor call
 * onClick with their source ids.
 */
public class ChatMessageBinding extends ChatComposeBinding implements ClickCallback.ClickHandler {

    /**
     * The layout has no included layouts, so mapBindings gets no include entries to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views that are located by id rather than by
     * binding tag. Slots 9, 10 and 25 to 32 are filled this way and then read by index in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    // Two-way binding: pushes the edited message text back into the chat model
    private InverseBindingListener mCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit of the message field. The current text is written into the chat
            // model's message LiveData; with no chat model, or no LiveData, the text is dropped.
            // That LiveData is observed under local id 16, so the write marks bit 0x10000 dirty
            // and the next pass sets the same text back on the field.
            String dataValue = TextBindingAdapter.getTextString(ChatMessageBinding.this.messageInput);
            ChatRoomViewModel viewModel = ChatMessageBinding.this.chatModel;
            if (viewModel != null) {
                MutableLiveData<String> dataPtr = viewModel.getMessageText();
                if (dataPtr != null) {
                    dataPtr.setValue(dataValue);
                }
            }
        }
    };
    /**
     * Main dirty word. Bits 0 to 23 mark changed LiveData by local field id, bits 24 to 35 mark
     * the twelve variables changed through the setters, and bit 36 (0x1000000000) means refresh
     * everything. Starting at -1 makes the binding report pending work until the constructor's
     * invalidateAll narrows it to bit 36 alone.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word. Outside executeBindings it is only ever cleared. Inside a pass, branch
     * outcomes are ORed into a local copy of it, and that copy is discarded at the end.
     */
    private long mDirtyFlags1 = -1L;
    /**
     * These are views of the layout that the base class does not expose. Each one is taken from a
     * fixed slot of the bindings array, and its binding tag is cleared in the constructor.
     */
    private final RelativeLayout mRootLayout;
    private final LinearLayout mReplyContainer;
    private final MarqueeTextView mReplyText;
    private final ImageView mReplyIcon;
    private final RelativeLayout mStatusContainer;
    private final TextView mUnreadCount;
    private final MarqueeTextView mMessageText;
    private final ImageView mStatusIcon;
    private final ImageView mSendIcon;
    private final Group mAttachmentGroup;
    /**
     * Each listener is created once in the constructor and attached during a full pass, under the
     * guard that tests only bit 36.
     */
    private final View.OnClickListener mReplyListener;
    private final View.OnClickListener mEditListener;
    private final View.OnClickListener mDeleteListener;

    static {
        // Filled once when the class loads and shared by every instance. Each value is the slot
        // index that the constructor later casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltario.R.id.stubbed_message_to_reply_to, 9);
        sViewsWithIds.put(com.taltario.R.id.stubbed_voice_recording, 10);
        sViewsWithIds.put(com.taltario.R.id.top_bar, 25);
        sViewsWithIds.put(com.taltario.R.id.list_edit_top_bar_fragment, 26);
        sViewsWithIds.put(com.taltario.R.id.footer, 27);
        sViewsWithIds.put(com.taltario.R.id.reply_barrier, 28);
        sViewsWithIds.put(com.taltario.R.id.voice_barrier, 29);
        sViewsWithIds.put(com.taltario.R.id.chat_message_reply_voice_barrier, 30);
        sViewsWithIds.put(com.taltario.R.id.attached_files, 31);
        sViewsWithIds.put(com.taltario.R.id.chat_messages_list, 32);
    }

    /**
     * Walks the view tree from root and resolves the layout's 33 views into an array. The array is
     * then handed to the private constructor, which casts each slot to its expected view type.
     */
    public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33
, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers are fixed by the layout. A slot that holds a different view type than the cast
     * expects throws ClassCastException during construction.
     */
    private ChatMessageBinding(DataBindingComponent bindingComponent, View root
, Object [] bindings
) {
        // The 24 is the number of local field ids available for LiveData observation. It matches
        // cases 0 to 23 of onFieldChange and the ids passed to updateLiveDataRegistration. Slots 9
        // and 10 are wrapped in ViewStubProxy so that the stubs can be inflated later.
        super(bindingComponent, root, 24
                , (ImageView) bindings[13]
                , (HorizontalScrollView) bindings[31]
                , (ProgressBar) bindings[19]
                , (View) bindings[18]
                , (TextView) bindings[20]
                , (ImageView) bindings[1]
                , (Barrier) bindings[30]
                , (RecyclerView) bindings[32]
                , (ConstraintLayout) bindings[27]
                , (FragmentContainerView) bindings[26]
                , (ImageView) bindings[7]
                , (RichEditText) bindings[15]
                , (TextView) bindings[21]
                , (Barrier) bindings[28]
                , (ImageView) bindings[17]
                , (ImageView) bindings[16]
                , (MarqueeTextView) bindings[4]
                , new ViewStubProxy((ViewStub) bindings[9])
                , new ViewStubProxy((ViewStub) bindings[10])
                , (LinearLayout) bindings[25]
                , (Barrier) bindings[29]
                , (ImageView) bindings[14]
                , (View) bindings[11]
                );
        // mapBindings used these tags only to locate each view. Clearing them leaves the views
        // with no tag once they are held in fields.
        this.backButton.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.eventIndicator.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mReplyContainer = (LinearLayout) bindings[12];
        this.mReplyContainer.setTag(null);
        this.mReplyText = (MarqueeTextView) bindings[2];
        this.mReplyText.setTag(null);
        this.mReplyIcon = (ImageView) bindings[22];
        this.mReplyIcon.setTag(null);
        this.mStatusContainer = (RelativeLayout) bindings[23];
        this.mStatusContainer.setTag(null);
        this.mUnreadCount = (TextView) bindings[24];
        this.mUnreadCount.setTag(null);
        this.mMessageText = (MarqueeTextView) bindings[3];
        this.mMessageText.setTag(null);
        this.mStatusIcon = (ImageView) bindings[5];
        this.mStatusIcon.setTag(null);
        this.mSendIcon = (ImageView) bindings[6];
        this.mSendIcon.setTag(null);
        this.mAttachmentGroup = (Group) bindings[8];
        this.mAttachmentGroup.setTag(null);
        this.micButton.setTag(null);
        this.messageInput.setTag(null);
        this.counterText.setTag(null);
        this.sendButton.setTag(null);
        this.deleteButton.setTag(null);
        this.subtitleText.setTag(null);
        // Links both stub proxies to this binding. When a stub inflates, its nested binding is
        // attached to this one, and executeBindings then drives that nested binding through
        // getBinding.
        stubReply.setContainingBinding(this);
        stubRight.setContainingBinding(this);
        this.attachButton.setTag(null);
        this.overlay.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from the view.
        setRootTag(root);
        // Each source id is dispatched in onClick: 1 opens the chat room, 2 edits, and 3
        // deletes.
        this.mReplyListener = new ClickCallback(this, 1);
        this.mEditListener = new ClickCallback(this, 2);
        this.mDeleteListener = new ClickCallback(this, 3);
        // Schedules the first full pass. Until that pass runs, no view holds a bound value and
        // none of the fixed listeners or the text watcher are attached.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                if (mDirtyFlags1 != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 36 alone. Every view-update guard in
                // executeBindings includes that bit, so the next pass rewrites every bound view
                // and re-reads each value that the current branches need.
                mDirtyFlags = 0x1000000000L;
                mDirtyFlags1 = 0;
        }
        // requestRebind schedules executeBindings; it does not run the pass here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParticipantContact((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeChatReplying((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeParticipantSelectionVisible((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeChatAttachments((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeParticipantTitle((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeParticipantDisplayName((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeChatMicrophoneEnabled((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeChatShowEmojis((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeChatReplyVisible((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeChatReplyMessage((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeParticipantIconResource((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeChatRecording((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeParticipantIconBackgroundResource((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeChatEphemeralVisible((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeParticipantMessageDraft((MutableLiveData) object, fieldId);
            case 15 :
                return onChangeParticipantStatusVisible((MutableLiveData) object, fieldId);
            case 16 :
                return onChangeChatMessageText((MutableLiveData) object, fieldId);
            case 17 :
                return onChangeParticipantUnreadCount((MutableLiveData) object, fieldId);
            case 18 :
                return onChangeChatSendAvailable((MutableLiveData) object, fieldId);
            case 19 :
                return onChangeParticipantTranslationY((MutableLiveData) object, fieldId);
            case 20 :
                return onChangeParticipantCounterText((MutableLiveData) object, fieldId);
            case 21 :
                return onChangeChatNonEphemeralChat((MutableLiveData) object, fieldId);
            case 22 :
                return onChangeParticipantSecondaryText((MutableLiveData) object, fieldId);
            case 23 :
                return onChangeEventDeleteVisible((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParticipantContact(MutableLiveData liveData, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit and returns true. Any other fieldId
        // leaves the flags untouched. The same pattern holds for every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the hint of the message input and the visibility of the reply stub.
     */
    private boolean onChangeChatReplying(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the visibility of the status container.
     */
    private boolean onChangeParticipantSelectionVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is part of the attachment, recording, reply-visible and overlay masks. An attachment
     * change therefore re-evaluates the reply container, the overlay and the right stub's inputs
     * as well as the attachment list itself.
     */
    private boolean onChangeChatAttachments(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is only in the displayed-name mask. The title is read only when the contact name is
     * not shown.
     */
    private boolean onChangeParticipantTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is only in the displayed-name mask. The display name is read only when the
     * contact's Friend has no name.
     */
    private boolean onChangeParticipantDisplayName(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the enabled state of the send button. Together with recording, it also
     * drives the enabled state of the delete button.
     */
    private boolean onChangeChatMicrophoneEnabled(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the selected state of the attach button.
     */
    private boolean onChangeChatShowEmojis(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the right stub's visibility and, together with the attachment count, the
     * overlay.
     */
    private boolean onChangeChatReplyVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 passes the reply message to the reply stub's nested binding, and only once that
     * stub is inflated.
     */
    private boolean onChangeChatReplyMessage(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates the image resource of the icon view.
     */
    private boolean onChangeParticipantIconResource(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in both the recording and the microphone masks. It affects the progress, title
     * and avatar visibility, the reply container and the delete button's enabled state.
     */
    private boolean onChangeChatRecording(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 updates the background resource of the icon view.
     */
    private boolean onChangeParticipantIconBackgroundResource(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 re-reads the ephemeral visibility, which together with send availability decides
     * whether the back button is enabled.
     */
    private boolean onChangeChatEphemeralVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 updates the message draft text.
     */
    private boolean onChangeParticipantMessageDraft(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 updates the visibility of the counter text.
     */
    private boolean onChangeParticipantStatusVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 rewrites the message input text. This bit is also set indirectly whenever
     * mCallback writes typed text into this LiveData.
     */
    private boolean onChangeChatMessageText(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 recomputes the unread label and its background drawable.
     */
    private boolean onChangeParticipantUnreadCount(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is part of the ephemeral mask 0x1010042000, so a change here re-reads ephemeral
     * visibility first. Send availability is then read only if that visibility is true.
     */
    private boolean onChangeChatSendAvailable(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 updates the vertical translation of the unread count view.
     */
    private boolean onChangeParticipantTranslationY(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 updates the counter text.
     */
    private boolean onChangeParticipantCounterText(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 recomputes the attachment group's visibility and the send button's visibility.
     */
    private boolean onChangeChatNonEphemeralChat(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 updates the subtitle text.
     */
    private boolean onChangeParticipantSecondaryText(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 comes from the event model rather than the chat model. It toggles the event
     * indicator's visibility.
     */
    private boolean onChangeEventDeleteVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setOnBackClick((View.OnClickListener) variable);
        } else if (90 == variableId) {
            setOnEmojiClick((View.OnClickListener) variable);
        } else if (150 == variableId) {
            setOnTouch((View.OnTouchListener) variable);
        } else if (63 == variableId) {
            setOnAttachClick((View.OnClickListener) variable);
        } else if (22 == variableId) {
            setChatModel((ChatRoomViewModel) variable);
        } else if (120 == variableId) {
            setOnInfoClick((View.OnClickListener) variable);
        } else if (128 == variableId) {
            setEventModel((ChatViewModel) variable);
        } else if (18 == variableId) {
            setOnSendClick((View.OnClickListener) variable);
        } else if (91 == variableId) {
            setOnLongClick((View.OnLongClickListener) variable);
        } else if (139 == variableId) {
            setOnMicClick((View.OnClickListener) variable);
        } else if (119 == variableId) {
            setOnCallClick((View.OnClickListener) variable);
        } else if (148 == variableId) {
            setParticipantModel((ContactItemViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClick(View.OnClickListener OnBackClick) {
        this.onBackClick = OnBackClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setOnEmojiClick(View.OnClickListener OnEmojiClick) {
        this.onEmojiClick = OnEmojiClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setOnTouch(View.OnTouchListener OnTouch) {
        this.onTouch = OnTouch;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setOnAttachClick(View.OnClickListener OnAttachClick) {
        this.onAttachClick = OnAttachClick;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setChatModel(ChatRoomViewModel ChatModel) {
        this.chatModel = ChatModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setOnInfoClick(View.OnClickListener OnInfoClick) {
        this.onInfoClick = OnInfoClick;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setEventModel(ChatViewModel EventModel) {
        this.eventModel = EventModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setOnSendClick(View.OnClickListener OnSendClick) {
        this.onSendClick = OnSendClick;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setOnLongClick(View.OnLongClickListener OnLongClick) {
        this.onLongClick = OnLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setOnMicClick(View.OnClickListener OnMicClick) {
        this.onMicClick = OnMicClick;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setOnCallClick(View.OnClickListener OnCallClick) {
        this.onCallClick = OnCallClick;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setParticipantModel(ContactItemViewModel ParticipantModel) {
        this.participantModel = ParticipantModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // Both words are taken and cleared under one lock. A change that arrives during the pass
        // sets fresh bits and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        // Each variable is read into a local once, so the rest of the pass uses the same
        // references throughout.
        View.OnClickListener onBackClick = this.onBackClick;
        View.OnClickListener onEmojiClick = this.onEmojiClick;
        View.OnTouchListener onTouch = this.onTouch;
        View.OnClickListener onAttachClick = this.onAttachClick;
        ChatRoomViewModel chatModel = this.chatModel;
        View.OnClickListener onInfoClick = this.onInfoClick;
        ChatViewModel eventModel = this.eventModel;
        View.OnClickListener onSendClick = this.onSendClick;
        View.OnLongClickListener onLongClick = this.onLongClick;
        View.OnClickListener onMicClick = this.onMicClick;
        View.OnClickListener onCallClick = this.onCallClick;
        ContactItemViewModel participantModel = this.participantModel;
        // Every local gets a value on every path. Where a default is left in place, the guard that
        // would write it to a view tests the same bits and is false, so the default is not used.
        boolean replyVisible;
        boolean recording;
        LiveData recordingData;
        boolean ephemeralVisible;
        boolean showEmojis;
        String messageText;
        int imeOptions;
        boolean ephemeralChat;
        Boolean recordingValue;
        int recordingVisibility;
        String hint;
        ChatMessageData replyMessage;
        int groupVisibility;
        boolean microphoneEnabled;
        LiveData attachmentsData;
        ArrayList attachments;
        int replyStubVisibility;
        int rightStubVisibility;
        // Chat-model group. It runs if any chat LiveData bit, the chat model bit, the participant
        // model bit (for the ephemeral check) or the full bit is set. Each getter call
        // re-registers a LiveData under its local id, which also drops the observer on whatever
        // that id held before.
        if ((dirtyFlags & 0x1810252bcaL) != 0L) {
            long replyingDirty = dirtyFlags & 0x1010000002L;
            if (replyingDirty != 0L) {
                LiveData replyingData;
                if (chatModel != null) {
                    replyingData = chatModel.getReplying();
                } else {
                    replyingData = null;
                }
                // Registration id 1 ties this LiveData to case 1 of onFieldChange. Passing null
                // stops observing under that id.
                updateLiveDataRegistration(1, replyingData);
                // safeUnbox turns a null model, null LiveData or null value into false. With no
                // chat model, the plain message hint is shown and the reply stub is hidden.
                boolean replying = ViewDataBinding.safeUnbox(replyingData != null ? (Boolean) replyingData.getValue() : null);
                if (replyingDirty != 0L) {
                    // Records the branch taken in spare bits of the local copies only.
                    if (replying) {
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags1 |= 1L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000000000L | 0x8000000000000000L;
                    }
                }
                // For example, replying true gives VISIBLE and the reply hint string, and false
                // gives GONE and the plain message hint.
                replyStubVisibility = replying ? View.VISIBLE : View.GONE;
                if (replying) {
                    hint = messageInput.getResources().getString(com.taltario.R.string.chat_room_sending_reply_hint);
                } else {
                    hint = messageInput.getResources().getString(com.taltario.R.string.chat_room_sending_message_hint);
                }
            } else {
                hint = null;
                replyStubVisibility = 0;
            }
            // The attachment list is read only when the attachment bit, the chat model bit or the
            // full bit is set. Otherwise the list stays null, and the container's entries are not
            // touched.
            if ((dirtyFlags & 0x1010000008L) != 0L) {
                if (chatModel != null) {
                    attachmentsData = chatModel.getAttachments();
                } else {
                    attachmentsData = null;
                }
                updateLiveDataRegistration(3, attachmentsData);
                if (attachmentsData != null) {
                    attachments = (ArrayList) attachmentsData.getValue();
                } else {
                    attachments = null;
                }
            } else {
                attachmentsData = null;
                attachments = null;
            }
            // The mask includes the recording bit 0x800 because the delete button's enabled state
            // combines both values.
            long microphoneDirty = dirtyFlags & 0x1010000840L;
            if (microphoneDirty != 0L) {
                LiveData microphoneData;
                if (chatModel != null) {
                    microphoneData = chatModel.getMicrophoneEnabled();
                } else {
                    microphoneData = null;
                }
                updateLiveDataRegistration(6, microphoneData);
                microphoneEnabled = ViewDataBinding.safeUnbox(microphoneData != null ? (Boolean) microphoneData.getValue() : null);
                if (microphoneDirty != 0L) {
                    // dirtyFlags1 0x4000 means the microphone is enabled, and it triggers a later
                    // read of recording to compute notRecording. 0x2000 marks the false case and
                    // skips that read.
                    dirtyFlags1 |= microphoneEnabled ? 16384L : 8192L;
                }
            } else {
                microphoneEnabled = false;
            }
            if ((dirtyFlags & 0x1010000080L) != 0L) {
                LiveData showEmojisData;
                if (chatModel != null) {
                    showEmojisData = chatModel.getShowEmojis();
                } else {
                    showEmojisData = null;
                }
                updateLiveDataRegistration(7, showEmojisData);
                // The emoji flag becomes the attach button's selected state, and a null value
                // counts as false.
                showEmojis = ViewDataBinding.safeUnbox(showEmojisData != null ? (Boolean) showEmojisData.getValue() : null);
            } else {
                showEmojis = false;
            }
            // The mask includes the attachment bit 0x8 because the overlay shows only when the
            // reply is visible and the attachment list is non-empty.
            if ((dirtyFlags & 0x1010000108L) != 0L) {
                LiveData replyVisibleData;
                if (chatModel != null) {
                    replyVisibleData = chatModel.getReplyVisible();
                } else {
                    replyVisibleData = null;
                }
                updateLiveDataRegistration(8, replyVisibleData);
                replyVisible = ViewDataBinding.safeUnbox(replyVisibleData != null ? (Boolean) replyVisibleData.getValue() : null);
                if ((dirtyFlags & 0x1010000100L) != 0L) {
                    dirtyFlags |= replyVisible ? 4503599627370496L : 2251799813685248L;
                }
                if ((dirtyFlags & 0x1010000108L) != 0L) {
                    // dirtyFlags1 0x40 marks replyVisible as true. This is the only case in which
                    // the attachment count is read further down.
                    dirtyFlags1 |= replyVisible ? 64L : 32L;
                }
                // The right stub is GONE when the reply view is hidden and VISIBLE (0) when it is
                // shown. If only the attachment bit changed, this stays 0, and the right-stub
                // update at the end tests the same narrower mask, so it is skipped.
                if ((dirtyFlags & 0x1010000100L) != 0L && !replyVisible) {
                    rightStubVisibility = View.GONE;
                } else {
                    rightStubVisibility = 0;
                }
            } else {
                replyVisible = false;
                rightStubVisibility = 0;
            }
            // The reply message object is passed as is to the reply stub's binding; a null value
            // is passed through.
            if ((dirtyFlags & 0x1010000200L) != 0L) {
                LiveData replyMessageData;
                if (chatModel != null) {
                    replyMessageData = chatModel.getReplyMessage();
                } else {
                    replyMessageData = null;
                }
                updateLiveDataRegistration(9, replyMessageData);
                if (replyMessageData != null) {
                    replyMessage = (ChatMessageData) replyMessageData.getValue();
                } else {
                    replyMessage = null;
                }
            } else {
                replyMessage = null;
            }
            // The mask includes the attachment bit 0x8 because the reply container's visibility
            // depends on both recording and the attachment list.
            long recordingDirty = dirtyFlags & 0x1010000808L;
            if (recordingDirty != 0L) {
                if (chatModel != null) {
                    recordingData = chatModel.getRecording();
                } else {
                    recordingData = null;
                }
                updateLiveDataRegistration(11, recordingData);
                if (recordingData != null) {
                    recordingValue = (Boolean) recordingData.getValue();
                } else {
                    recordingValue = null;
                }
                recording = ViewDataBinding.safeUnbox(recordingValue);
                // Only the recording bit, the model bit or the full bit changes the progress,
                // title and avatar visibility. An attachment-only change leaves them alone.
                long recordingVisibilityDirty = dirtyFlags & 0x1010000800L;
                if (recordingVisibilityDirty != 0L) {
                    dirtyFlags1 |= recording ? 4096L : 2048L;
                }
                // dirtyFlags1 0x8000 (not recording) makes the attachment list get counted later
                // for the reply container. 0x10000 (recording) skips that count because the
                // container is shown regardless.
                if (recordingDirty != 0L) {
                    if (recording) {
                        dirtyFlags1 |= 0x10000L;
                    } else {
                        dirtyFlags1 |= 0x8000L;
                    }
                }
                if (recordingVisibilityDirty != 0L) {
                    recordingVisibility = recording ? View.VISIBLE : View.GONE;
                } else {
                    recordingVisibility = 0;
                }
            } else {
                recordingData = null;
                recordingVisibility = 0;
                recordingValue = null;
                recording = false;
            }
            // Ephemeral visibility is re-read when either it or send availability changes, because
            // the back button's enabled state combines them.
            long ephemeralDirty = dirtyFlags & 0x1010042000L;
            if (ephemeralDirty != 0L) {
                LiveData ephemeralData;
                if (chatModel != null) {
                    ephemeralData = chatModel.getEphemeralVisible();
                } else {
                    ephemeralData = null;
                }
                updateLiveDataRegistration(13, ephemeralData);
                ephemeralVisible = ViewDataBinding.safeUnbox(ephemeralData != null ? (Boolean) ephemeralData.getValue() : null);
                if (ephemeralDirty != 0L) {
                    // Bit 2^58 marks ephemeralVisible as true, the only case in which send
                    // availability is read below. Bit 2^57 marks the false case.
                    dirtyFlags |= ephemeralVisible ? 288230376151711744L : 144115188075855872L;
                }
            } else {
                ephemeralVisible = false;
            }
            if ((dirtyFlags & 0x1010010000L) != 0L) {
                LiveData messageTextData;
                if (chatModel != null) {
                    messageTextData = chatModel.getMessageText();
                } else {
                    messageTextData = null;
                }
                updateLiveDataRegistration(16, messageTextData);
                if (messageTextData != null) {
                    messageText = (String) messageTextData.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            // imeOptions comes from a plain getter. It is refreshed only when the chat model is
            // replaced or on a full pass.
            if ((dirtyFlags & 0x1010000000L) != 0L && chatModel != null) {
                imeOptions = chatModel.getImeOptions();
            } else {
                imeOptions = 0;
            }
            // The mask includes the participant model bit because the send button's visibility
            // also needs the participant's chat room.
            long nonEphemeralDirty = dirtyFlags & 0x1810200000L;
            if (nonEphemeralDirty != 0L) {
                LiveData nonEphemeralData;
                if (chatModel != null) {
                    nonEphemeralData = chatModel.getNonEphemeralChat();
                } else {
                    nonEphemeralData = null;
                }
                updateLiveDataRegistration(21, nonEphemeralData);
                boolean nonEphemeralChat = ViewDataBinding.safeUnbox(nonEphemeralData != null ? (Boolean) nonEphemeralData.getValue() : null);
                if ((dirtyFlags & 0x1010200000L) != 0L) {
                    dirtyFlags1 |= nonEphemeralChat ? 1024L : 512L;
                }
                // Bit 2^60 marks an ephemeral chat (the negation of the model's flag). In that
                // case a later step asks the participant's chat room whether ephemeral mode is
                // enabled; bit 2^59 marks the other case.
                ephemeralChat = !nonEphemeralChat;
                if (nonEphemeralDirty != 0L) {
                    dirtyFlags |= ephemeralChat ? 1152921504606846976L : 576460752303423488L;
                }
                if ((dirtyFlags & 0x1010200000L) != 0L) {
                    // With a null chat model the flag unboxes to false, so the attachment group is
                    // VISIBLE. A true flag hides it.
                    groupVisibility = nonEphemeralChat ? View.GONE : View.VISIBLE;
                } else {
                    groupVisibility = 0;
                }
            } else {
                ephemeralChat = false;
                groupVisibility = 0;
            }
        } else {
            // When no chat-related bit is set, each chat-derived local takes a default that no
            // update guard below will use.
            microphoneEnabled = false;
            recordingVisibility = 0;
            groupVisibility = 0;
            replyMessage = null;
            replyStubVisibility = 0;
            ephemeralChat = false;
            hint = null;
            attachmentsData = null;
            attachments = null;
            recordingValue = null;
            replyVisible = false;
            recording = false;
            ephemeralVisible = false;
            recordingData = null;
            showEmojis = false;
            messageText = null;
            imeOptions = 0;
            rightStubVisibility = 0;
        }
        // Uses its own mask, the event model bit 0x40000000 plus bit 0x800000, independent of the
        // chat and participant groups.
        long deleteDirty = dirtyFlags & 0x1040800000L;
        int deleteVisibility;
        if (deleteDirty != 0L) {
            LiveData deleteData;
            if (eventModel != null) {
                deleteData = eventModel.getDeleteVisible();
            } else {
                deleteData = null;
            }
            updateLiveDataRegistration(23, deleteData);
            boolean deleteVisible = ViewDataBinding.safeUnbox(deleteData != null ? (Boolean) deleteData.getValue() : null);
            if (deleteDirty != 0L) {
                // These dirtyFlags1 bits record the branch outcome on the local copy only.
                dirtyFlags1 |= deleteVisible ? 4L : 2L;
            }
            // A null event model, or a null value, unboxes to false and hides the indicator.
            if (!deleteVisible) {
                deleteVisibility = View.GONE;
            } else {
                deleteVisibility = View.VISIBLE;
            }
        } else {
            deleteVisibility = 0;
        }
        float unreadCountTranslationY = 0.0F;
        boolean actionEnabled;
        boolean showContactName;
        String messageDraft;
        int statusVisibility;
        int contactNameVisibility;
        String secondaryText;
        String counterValue;
        int iconResource;
        Drawable unreadCountBackground;
        int selectionVisibility;
        int unreadCount;
        int iconBackgroundResource;
        boolean unreadIsZero;
        int menuVisibility;
        int draftVisibility;
        // Participant group. It runs when any participant LiveData bit, the participant model bit
        // or the full bit is set.
        if ((dirtyFlags & 0x18005ad435L) != 0L) {
            long selectionDirty = dirtyFlags & 0x1800000004L;
            if (selectionDirty != 0L) {
                LiveData selectionData;
                if (participantModel != null) {
                    selectionData = participantModel.getSelectionVisible();
                } else {
                    selectionData = null;
                }
                updateLiveDataRegistration(2, selectionData);
                // A missing model or value counts as false, which makes the status container GONE.
                boolean selectionVisible = ViewDataBinding.safeUnbox(selectionData != null ? (Boolean) selectionData.getValue() : null);
                if (selectionDirty != 0L) {
                    dirtyFlags |= selectionVisible ? 4611686018427387904L : 2305843009213693952L;
                }
                if (!selectionVisible) {
                    selectionVisibility = View.GONE;
                } else {
                    selectionVisibility = View.VISIBLE;
                }
            } else {
                selectionVisibility = 0;
            }
            if ((dirtyFlags & 0x1800000400L) != 0L) {
                LiveData iconData;
                if (participantModel != null) {
                    iconData = participantModel.getIconResource();
                } else {
                    iconData = null;
                }
                updateLiveDataRegistration(10, iconData);
                // A null Integer unboxes to 0, and that 0 is handed to the image adapter as is.
                iconResource = ViewDataBinding.safeUnbox(iconData != null ? (Integer) iconData.getValue() : null);
            } else {
                iconResource = 0;
            }
            if ((dirtyFlags & 0x1800001000L) != 0L) {
                LiveData iconBackgroundData;
                if (participantModel != null) {
                    iconBackgroundData = participantModel.getIconBackgroundResource();
                } else {
                    iconBackgroundData = null;
                }
                updateLiveDataRegistration(12, iconBackgroundData);
                iconBackgroundResource = ViewDataBinding.safeUnbox(iconBackgroundData != null ? (Integer) iconBackgroundData.getValue() : null);
            } else {
                iconBackgroundResource = 0;
            }
            // The draft string is passed to the text view unchanged and may be null.
            if ((dirtyFlags & 0x1800004000L) != 0L) {
                LiveData messageDraftData;
                if (participantModel != null) {
                    messageDraftData = participantModel.getMessageDraft();
                } else {
                    messageDraftData = null;
                }
                updateLiveDataRegistration(14, messageDraftData);
                if (messageDraftData != null) {
                    messageDraft = (String) messageDraftData.getValue();
                } else {
                    messageDraft = null;
                }
            } else {
                messageDraft = null;
            }
            long statusDirty = dirtyFlags & 0x1800008000L;
            if (statusDirty != 0L) {
                LiveData statusData;
                if (participantModel != null) {
                    statusData = participantModel.getStatusVisible();
                } else {
                    statusData = null;
                }
                updateLiveDataRegistration(15, statusData);
                boolean statusVisible = ViewDataBinding.safeUnbox(statusData != null ? (Boolean) statusData.getValue() : null);
                if (statusDirty != 0L) {
                    // These dirtyFlags1 bits record the branch outcome on the local copy only.
                    dirtyFlags1 |= statusVisible ? 16L : 8L;
                }
                if (!statusVisible) {
                    statusVisibility = View.GONE;
                } else {
                    statusVisibility = View.VISIBLE;
                }
            } else {
                statusVisibility = 0;
            }
            // menuVisible and actionEnabled come from plain getters rather than LiveData. A change
            // inside the model reaches the views only after setParticipantModel is called again or
            // a full pass runs.
            long participantDirty = dirtyFlags & 0x1800000000L;
            if (participantDirty != 0L) {
                boolean menuVisible;
                if (participantModel != null) {
                    menuVisible = participantModel.isMenuVisible();
                    actionEnabled = participantModel.isActionEnabled();
                } else {
                    menuVisible = false;
                    actionEnabled = false;
                }
                if (participantDirty != 0L) {
                    dirtyFlags |= menuVisible ? 17592186044416L : 8796093022208L;
                }
                if (menuVisible) {
                    menuVisibility = View.VISIBLE;
                } else {
                    menuVisibility = View.GONE;
                }
            } else {
                menuVisibility = 0;
                actionEnabled = false;
            }
            long unreadDirty = dirtyFlags & 0x1800020000L;
            if (unreadDirty != 0L) {
                LiveData unreadData;
                if (participantModel != null) {
                    unreadData = participantModel.getUnreadCount();
                } else {
                    unreadData = null;
                }
                updateLiveDataRegistration(17, unreadData);
                unreadCount = ViewDataBinding.safeUnbox(unreadData != null ? (Integer) unreadData.getValue() : null);
                // A null count unboxes to 0 and is treated as zero.
                unreadIsZero = unreadCount == 0;
                if (unreadDirty != 0L) {
                    long unreadFlag;
                    // dirtyFlags1 0x20000 marks a non-zero count, the only case in which the count
                    // is turned into text below. 0x40000 marks zero.
                    if (unreadIsZero) {
                        dirtyFlags |= 0x10000000000L;
                        unreadFlag = 262144L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                        unreadFlag = 131072L;
                    }
                    dirtyFlags1 |= unreadFlag;
                }
                // A zero count picks the hidden-count background, and any other count picks the
                // visible one.
                unreadCountBackground = DrawableLoader.getDrawable(mUnreadCount.getContext(),
                        unreadIsZero ? com.taltario.R.drawable.hidden_unread_message_count_bg
                        : com.taltario.R.drawable.unread_message_count_bg);
            } else {
                unreadCountBackground = null;
                unreadCount = 0;
                unreadIsZero = false;
            }
            if ((dirtyFlags & 0x1800080000L) != 0L) {
                LiveData translationData;
                if (participantModel != null) {
                    translationData = participantModel.getAvatarTranslationY();
                } else {
                    translationData = null;
                }
                updateLiveDataRegistration(19, translationData);
                // A null Float unboxes to 0.0, which leaves the unread view at its laid-out
                // position.
                unreadCountTranslationY = ViewDataBinding.safeUnbox(translationData != null ? (Float) translationData.getValue() : null);
            }
            // Depends on the participant model (for isContactNameShown) and on the contact, title
            // and display-name bits, since the displayed name comes from one of them.
            long contactNameDirty = 0x1800000031L & dirtyFlags;
            if (contactNameDirty != 0L) {
                if (participantModel != null) {
                    showContactName = participantModel.isContactNameShown();
                } else {
                    showContactName = false;
                }
                // 2^54 marks the contact-name path, on which the Friend is read later. 2^53 marks
                // the title path.
                if (contactNameDirty != 0L) {
                    if (showContactName) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                if ((dirtyFlags & 0x1800000000L) != 0L) {
                    long contactNameFlag;
                    if (showContactName) {
                        dirtyFlags |= 0x100000000000000L;
                        contactNameFlag = 256L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                        contactNameFlag = 128L;
                    }
                    dirtyFlags1 |= contactNameFlag;
                }
                // When the contact name is shown, the name label is VISIBLE and the draft text and
                // send icon are GONE; when it is not shown, the reverse holds. This pair is
                // recomputed only under the participant model bit or the full bit.
                if ((dirtyFlags & 0x1800000000L) != 0L) {
                    draftVisibility = showContactName ? View.GONE : View.VISIBLE;
                    if (showContactName) {
                        contactNameVisibility = View.VISIBLE;
                    } else {
                        contactNameVisibility = View.GONE;
                    }
                } else {
                    contactNameVisibility = 0;
                    draftVisibility = 0;
                }
            } else {
                draftVisibility = 0;
                showContactName = false;
                contactNameVisibility = 0;
            }
            if ((dirtyFlags & 0x1800100000L) != 0L) {
                LiveData counterData;
                if (participantModel != null) {
                    counterData = participantModel.getCounterText();
                } else {
                    counterData = null;
                }
                // Registration id 20 makes counter text changes arrive through case 20 of
                // onFieldChange.
                updateLiveDataRegistration(20, counterData);
                if (counterData != null) {
                    counterValue = (String) counterData.getValue();
                } else {
                    counterValue = null;
                }
            } else {
                counterValue = null;
            }
            if ((dirtyFlags & 0x1800400000L) != 0L) {
                LiveData secondaryTextData;
                if (participantModel != null) {
                    secondaryTextData = participantModel.getSecondaryText();
                } else {
                    secondaryTextData = null;
                }
                // A null model or value leaves the subtitle text null.
                updateLiveDataRegistration(22, secondaryTextData);
                if (secondaryTextData != null) {
                    secondaryText = (String) secondaryTextData.getValue();
                } else {
                    secondaryText = null;
                }
            } else {
                secondaryText = null;
            }
        } else {
            // When no participant bit is set, every participant-derived local takes a default that
            // no update guard below will use.
            unreadCountTranslationY = 0.0F;
            draftVisibility = 0;
            iconResource = 0;
            menuVisibility = 0;
            iconBackgroundResource = 0;
            unreadCount = 0;
            secondaryText = null;
            counterValue = null;
            unreadCountBackground = null;
            unreadIsZero = false;
            selectionVisibility = 0;
            actionEnabled = false;
            showContactName = false;
            messageDraft = null;
            statusVisibility = 0;
            contactNameVisibility = 0;
        }
        boolean hasAttachments;
        int attachmentCount;
        // Reached only when replyVisible is true. The attachment LiveData is fetched again and
        // re-registered under id 3, so observation holds even if the earlier attachment step did
        // not run in this pass. For example, three attachments give hasAttachments true.
        if ((dirtyFlags1 & 0x40L) != 0L) {
            attachmentsData = chatModel != null ? chatModel.getAttachments() : attachmentsData;
            updateLiveDataRegistration(3, attachmentsData);
            if (attachmentsData != null) {
                attachments = (ArrayList) attachmentsData.getValue();
            }
            if (attachments != null) {
                attachmentCount = attachments.size();
            } else {
                attachmentCount = 0;
            }
            hasAttachments = attachmentCount > 0;
        } else {
            attachmentCount = 0;
            hasAttachments = false;
        }
        String unreadCountText;
        // Only a non-zero count is formatted; for example, a count of 5 becomes "5".
        if ((dirtyFlags1 & 0x20000L) != 0L) {
            unreadCountText = String.valueOf(unreadCount);
        } else {
            unreadCountText = null;
        }
        boolean notRecording;
        // Reached only when the microphone is enabled. Recording is re-read so that notRecording
        // is valid even if the recording step was skipped. The flag updates repeat those of the
        // recording step against the same masks.
        if ((dirtyFlags1 & 0x4000L) != 0L) {
            LiveData recordingLiveData = chatModel != null ? chatModel.getRecording() : recordingData;
            updateLiveDataRegistration(11, recordingLiveData);
            recording = ViewDataBinding.safeUnbox(recordingLiveData != null ? (Boolean) recordingLiveData.getValue() : recordingValue);
            if ((dirtyFlags & 0x1010000800L) != 0L) {
                dirtyFlags1 |= recording ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x1010000808L) != 0L) {
                dirtyFlags1 = recording ? dirtyFlags1 | 0x10000L : dirtyFlags1 | 0x8000L;
            }
            notRecording = !recording;
        } else {
            notRecording = false;
        }
        boolean sendNotAvailable;
        // Reached only when ephemeral visibility is true, so send availability is observed under
        // id 18 only in that case.
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            LiveData sendAvailableData;
            if (chatModel != null) {
                sendAvailableData = chatModel.getSendAvailable();
            } else {
                sendAvailableData = null;
            }
            updateLiveDataRegistration(18, sendAvailableData);
            // A missing model or value unboxes to false, which makes sendNotAvailable true.
            sendNotAvailable = !ViewDataBinding.safeUnbox(sendAvailableData != null ? (Boolean) sendAvailableData.getValue() : null);
        } else {
            sendNotAvailable = false;
        }
        boolean nameMissing;
        boolean ephemeralEnabled;
        String name;
        String title;
        // Runs only if the contact-name branch bits or the ephemeral-chat branch bit were set
        // above.
        if ((dirtyFlags & 0x1060000000000000L) != 0L) {
            long contactDirty = dirtyFlags & 0x40000000000000L;
            if (contactDirty != 0L) {
                LiveData contact;
                if (participantModel != null) {
                    contact = participantModel.getContact();
                } else {
                    contact = null;
                }
                updateLiveDataRegistration(0, contact);
                Friend friend;
                if (contact != null) {
                    friend = (Friend) contact.getValue();
                } else {
                    friend = null;
                }
                if (friend != null) {
                    name = friend.getName();
                } else {
                    name = null;
                }
                // A Friend with no name, or no Friend at all, sets bit 2^38, which makes the
                // display name get read below. Bit 2^37 marks a present name.
                nameMissing = name == null;
                if (contactDirty != 0L) {
                    dirtyFlags |= nameMissing ? 274877906944L : 137438953472L;
                }
            } else {
                nameMissing = false;
                name = null;
            }
            // The title LiveData is observed only while the contact name is hidden.
            if ((dirtyFlags & 0x20000000000000L) != 0L) {
                LiveData titleData;
                if (participantModel != null) {
                    titleData = participantModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // isEphemeralEnabled is a plain call on the chat room and is not observed. A change
            // inside the room shows only on a later pass set off by another bit in the send-button
            // mask.
            if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                ChatRoom room;
                if (participantModel != null) {
                    room = participantModel.getChatRoom();
                } else {
                    room = null;
                }
                if (room != null) {
                    ephemeralEnabled = room.isEphemeralEnabled();
                } else {
                    ephemeralEnabled = false;
                }
            } else {
                ephemeralEnabled = false;
            }
        } else {
            name = null;
            title = null;
            ephemeralEnabled = false;
            nameMissing = false;
        }
        boolean backEnabled;
        if ((dirtyFlags & 0x1010042000L) != 0L) {
            // The back button is enabled only if ephemeral visibility is true and sending is
            // unavailable. For example, visible with send available false gives enabled, and
            // visible with send available true gives disabled.
            backEnabled = !ephemeralVisible ? false : sendNotAvailable;
        } else {
            backEnabled = false;
        }
        long sendVisibilityDirty = dirtyFlags & 0x1810200000L;
        int sendButtonVisibility;
        if (sendVisibilityDirty != 0L) {
            // The send button is VISIBLE only for an ephemeral chat whose room has ephemeral
            // enabled. For example, no chat model (so an ephemeral chat) and a room with ephemeral
            // on gives VISIBLE.
            if (!ephemeralChat) {
                ephemeralEnabled = false;
            }
            if (sendVisibilityDirty != 0L) {
                dirtyFlags |= ephemeralEnabled ? 4398046511104L : 2199023255552L;
            }
            sendButtonVisibility = ephemeralEnabled ? View.VISIBLE : View.GONE;
        } else {
            sendButtonVisibility = 0;
        }
        long overlayDirty = dirtyFlags & 0x1010000108L;
        int overlayVisibility;
        if (overlayDirty != 0L) {
            boolean showOverlay;
            // For example, a visible reply with two attachments gives VISIBLE, and a hidden reply
            // gives GONE whatever the attachments are.
            if (replyVisible) {
                showOverlay = hasAttachments;
            } else {
                showOverlay = false;
            }
            if (overlayDirty != 0L) {
                dirtyFlags |= showOverlay ? 1125899906842624L : 562949953421312L;
            }
            overlayVisibility = showOverlay ? View.VISIBLE : View.GONE;
        } else {
            overlayVisibility = 0;
        }
        boolean deleteEnabled;
        if ((dirtyFlags & 0x1010000840L) != 0L) {
            // The delete button is enabled only if the microphone is enabled and not recording.
            // For example, microphone on and recording true gives disabled.
            deleteEnabled = !microphoneEnabled ? false : notRecording;
        } else {
            deleteEnabled = false;
        }
        String unreadCountLabel;
        if ((dirtyFlags & 0x1800020000L) != 0L) {
            // A zero count shows an empty label; any other count shows its text.
            unreadCountLabel = unreadIsZero ? "" : unreadCountText;
        } else {
            unreadCountLabel = null;
        }
        // Reached only when not recording. The attachments are counted so that the reply container
        // can follow the list, and a null list counts as empty.
        if ((dirtyFlags1 & 0x8000L) != 0L) {
            if (chatModel != null) {
                attachmentsData = chatModel.getAttachments();
            }
            updateLiveDataRegistration(3, attachmentsData);
            if (attachmentsData != null) {
                attachments = (ArrayList) attachmentsData.getValue();
            }
            hasAttachments = (attachments != null ? attachments.size() : attachmentCount) > 0;
        }
        String displayNameValue;
        // Reached only when the Friend's name was missing. The display name is observed under id 5
        // only in that case.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            LiveData displayName;
            if (participantModel != null) {
                displayName = participantModel.getDisplayName();
            } else {
                displayName = null;
            }
            updateLiveDataRegistration(5, displayName);
            if (displayName != null) {
                displayNameValue = (String) displayName.getValue();
            } else {
                displayNameValue = null;
            }
        } else {
            displayNameValue = null;
        }
        // Fall back to the display name when the contact has no name
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            if (nameMissing) {
                name = displayNameValue;
            }
        } else {
            // Off the contact-name path, name is cleared, and the displayed name then comes from
            // the title.
            name = null;
        }
        long replyContainerDirty = dirtyFlags & 0x1010000808L;
        int replyContainerVisibility;
        if (replyContainerDirty != 0L) {
            // Recording forces the container visible. Otherwise it is VISIBLE only for a non-empty
            // list; for example, not recording with an empty list gives GONE.
            if (recording) {
                hasAttachments = true;
            }
            if (replyContainerDirty != 0L) {
                dirtyFlags |= hasAttachments ? 70368744177664L : 35184372088832L;
            }
            replyContainerVisibility = hasAttachments ? View.VISIBLE : View.GONE;
        } else {
            replyContainerVisibility = 0;
        }
        long displayedNameDirty = dirtyFlags & 0x1800000031L;
        String displayedName;
        if (displayedNameDirty != 0L) {
            // A shown contact name uses the Friend name or its fallback, and a hidden one uses the
            // title.
            displayedName = !showContactName ? title : name;
        } else {
            displayedName = null;
        }
        // Apply step. Each guard tests the bits of the values it writes, so only views whose
        // inputs changed are touched. Every guard includes bit 36, so a full pass rewrites them
        // all.
        if ((dirtyFlags & 0x1010042000L) != 0L) {
            this.backButton.setEnabled(backEnabled);
        }
        if ((dirtyFlags & 0x1001000000L) != 0L) {
            this.backButton.setOnClickListener(onBackClick);
        }
        if ((dirtyFlags & 0x1010000800L) != 0L) {
            // One recording-based visibility is applied to all three views.
            this.progressBar.setVisibility(recordingVisibility);
            this.titleText.setVisibility(recordingVisibility);
            this.avatarImage.setVisibility(recordingVisibility);
        }
        if ((dirtyFlags & 0x1040800000L) != 0L) {
            this.eventIndicator.setVisibility(deleteVisibility);
        }
        if ((dirtyFlags & 0x1010000808L) != 0L) {
            this.mReplyContainer.setVisibility(replyContainerVisibility);
        }
        if ((dirtyFlags & 0x1010000008L) != 0L) {
            // The attachment list, which may be null, and the cell layout are handed to
            // BindingAdapters.setEntries to fill the container.
            BindingAdapters.setEntries(this.mReplyContainer, attachments, com.taltario.R.layout.chat_message_attachment_cell);
        }
        if ((0x1200000000L & dirtyFlags) != 0L) {
            this.mReplyText.setOnClickListener(onMicClick);
        }
        if (displayedNameDirty != 0L) {
            TextBindingAdapter.setText(this.mReplyText, displayedName);
        }
        if ((0x1800000400L & dirtyFlags) != 0L) {
            BindingAdapters.setImageResource(this.mReplyIcon, iconResource);
        }
        if ((0x1020000000L & dirtyFlags) != 0L) {
            this.mReplyIcon.setOnClickListener(onInfoClick);
        }
        if ((0x1800001000L & dirtyFlags) != 0L) {
            BindingAdapters.setImageBackgroundResource(this.mReplyIcon, iconBackgroundResource);
        }
        if ((dirtyFlags & 0x1800000000L) != 0L) {
            this.mReplyIcon.setVisibility(menuVisibility);
            this.mMessageText.setVisibility(draftVisibility);
            this.mStatusIcon.setVisibility(contactNameVisibility);
            this.mSendIcon.setEnabled(actionEnabled);
            this.mSendIcon.setVisibility(draftVisibility);
        }
        if ((0x1400000000L & dirtyFlags) != 0L) {
            this.mStatusContainer.setOnClickListener(onCallClick);
        }
        if ((0x1800000004L & dirtyFlags) != 0L) {
            this.mStatusContainer.setVisibility(selectionVisibility);
        }
        if ((dirtyFlags & 0x1800020000L) != 0L) {
            ViewBindingAdapter.setBackground(this.mUnreadCount, unreadCountBackground);
            TextBindingAdapter.setText(this.mUnreadCount, unreadCountLabel);
        }
        // setTranslationY exists only from API level 11, hence the build check.
        if ((0x1800080000L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mUnreadCount.setTranslationY(unreadCountTranslationY);
        }
        if ((0x1800004000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.mMessageText, messageDraft);
        }
        // The fixed listeners and the text watcher are attached only on full passes. They never
        // change, so attaching them again on a later full pass sets the same instances.
        if ((0x1000000000L & dirtyFlags) != 0L) {
            this.mStatusIcon.setOnClickListener(mReplyListener);
            TextBindingAdapter.setTextWatcher(this.messageInput, null, null, null, mCallback);
            this.deleteButton.setOnClickListener(mDeleteListener);
            this.attachButton.setOnClickListener(mEditListener);
        }
        if ((0x1008000000L & dirtyFlags) != 0L) {
            this.mSendIcon.setOnClickListener(onAttachClick);
        }
        if ((dirtyFlags & 0x1010200000L) != 0L) {
            this.mAttachmentGroup.setVisibility(groupVisibility);
        }
        if ((0x1002000000L & dirtyFlags) != 0L) {
            this.micButton.setOnClickListener(onEmojiClick);
        }
        if ((0x1100000000L & dirtyFlags) != 0L) {
            this.micButton.setOnLongClickListener(onLongClick);
        }
        // Before inflation, the visibility goes straight onto the ViewStub. Setting VISIBLE on an
        // uninflated ViewStub inflates it, which is why isInflated is checked again afterwards. A
        // stub inflated by that call also receives variable 76 in this same pass.
        if ((dirtyFlags & 0x1010000002L) != 0L) {
            this.messageInput.setHint(hint);
            if (!stubReply.isInflated()) {
                stubReply.getViewStub().setVisibility(replyStubVisibility);
            }
            if (stubReply.isInflated()) {
                stubReply.getBinding().setVariable(76, replyStubVisibility);
            }
        }
        if ((0x1010000000L & dirtyFlags) != 0L) {
            // setImeOptions is guarded by the build check. stubRight receives the chat model as
            // variable 148 only once it is inflated.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.messageInput.setImeOptions(imeOptions);
            }
            if (stubRight.isInflated()) {
                stubRight.getBinding().setVariable(148, chatModel);
            }
        }
        if ((0x1010010000L & dirtyFlags) != 0L) {
            // The field's text is rewritten from the chat model's LiveData, including text that
            // mCallback just wrote there from typing.
            TextBindingAdapter.setText(this.messageInput, messageText);
        }
        if ((0x1800100000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.counterText, counterValue);
        }
        if ((0x1800008000L & dirtyFlags) != 0L) {
            this.counterText.setVisibility(statusVisibility);
        }
        if ((0x1010000040L & dirtyFlags) != 0L) {
            this.sendButton.setEnabled(microphoneEnabled);
        }
        if ((dirtyFlags & 0x1810200000L) != 0L) {
            this.sendButton.setVisibility(sendButtonVisibility);
        }
        if ((dirtyFlags & 0x1010000840L) != 0L) {
            this.deleteButton.setEnabled(deleteEnabled);
        }
        if ((0x1800400000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.subtitleText, secondaryText);
        }
        // Both reply-stub variables are passed only to an already inflated stub.
        if ((0x1080000000L & dirtyFlags) != 0L && stubReply.isInflated()) {
            stubReply.getBinding().setVariable(16, onSendClick);
        }
        if ((0x1010000200L & dirtyFlags) != 0L && stubReply.isInflated()) {
            stubReply.getBinding().setVariable(37, replyMessage);
        }
        if ((dirtyFlags & 0x1010000100L) != 0L) {
            // The same inflate-then-recheck order as for the reply stub applies here.
            if (!stubRight.isInflated()) {
                stubRight.getViewStub().setVisibility(rightStubVisibility);
            }
            if (stubRight.isInflated()) {
                stubRight.getBinding().setVariable(76, rightStubVisibility);
            }
        }
        if ((0x1004000000L & dirtyFlags) != 0L) {
            BindingAdapters.setTouchListener(this.attachButton, onTouch);
        }
        if ((0x1010000080L & dirtyFlags) != 0L) {
            this.attachButton.setSelected(showEmojis);
        }
        if ((dirtyFlags & 0x1010000108L) != 0L) {
            this.overlay.setVisibility(overlayVisibility);
        }
        // Nested bindings are run at the end so that the variables passed to them above take
        // effect in this same pass.
        if (this.stubReply.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubReply.getBinding());
        }
        if (this.stubRight.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubRight.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View view) {
        // Reads the model field at click time, so a model set after binding is used. A null model
        // makes the click do nothing, and an unknown source id is ignored.
        switch(sourceId) {
            case 1: {
                ContactItemViewModel participantModel = this.participantModel;
                if (participantModel != null) {
                    participantModel.openChatRoom();
                }
                break;
            }
            case 3: {
                ChatRoomViewModel chatModel = this.chatModel;
                if (chatModel != null) {
                    chatModel.deleteMessage();
                }
                break;
            }
            case 2: {
                ChatRoomViewModel chatModel = this.chatModel;
                if (chatModel != null) {
                    chatModel.editMessage();
                }
                break;
            }
        }
    }
}
