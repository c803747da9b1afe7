/*
 * Binds one chat message row to a ChatMessageData model and a CallViewModel through Android data
 * binding. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, reads only the LiveData whose
 * bits are set, derives visibilities, margins and alignment anchors, and pushes them to the views.
 * While it runs, it ORs extra high bits into its local copy to record which way a condition went,
 * so that later steps depending on that outcome also run. The included reply bubble binding gets
 * the same lifecycle owner, is invalidated with this binding and is flushed at the end of each
 * pass. Selection state is shared with the CallViewModel: the select checkbox toggles unreadCount
 * in its selection and is checked when the selected-items list contains that value.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.taltario.R;

import java.util.ArrayList;

import org.linphone.activities.main.chat.views.MultiLineWrapContentWidthTextView;
import org.linphone.core.ChatMessage;
import org.linphone.core.Friend;

import callback.ClickCallback;
import app.models.ChatMessageData;
import app.view.BindingAdapters;
import selection.CallViewModel;

/**
 * Implements ClickCallback.ClickHandler so the handler built in the constructor can deliver
 * select-checkbox clicks to onClick.
 */
public class ChatMessageBinding2 extends ChatMessageBindingBase implements ClickCallback.ClickHandler {

    /**
     * Describes the single included layout, the reply bubble. It sits inside the view at binding
     * slot 4 (the bubble LinearLayout) and its binding is stored at slot 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag. The only one is rightMark, stored at slot
     * 13. It is handed to the base class and is used here only as a layout anchor id.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout mboundView0;
    private final ProgressBar mProgressBar;
    /**
     * Child binding for the included reply bubble. It keeps its own dirty state, so invalidateAll,
     * setLifecycleOwner and hasPendingBindings all forward to it, and executeBindings flushes it
     * last.
     */
    private final ItemButtonBinding mReplyBubble;
    private final TextView mForwardedLabel;
    private final TextView mReplyLabel;
    private final FlexboxLayout mContentLayout;
    private final MultiLineWrapContentWidthTextView mTextContent;
    private final TextView mEphemeralLabel;
    /**
     * Handler with source id 1. It is attached to the select checkbox only when bit 0x200000 (full
     * refresh) is set, because the handler itself never changes.
     */
    private final View.OnClickListener mCallback;
    /**
     * Bits 0x1 to 0x4000 mark the fifteen observed LiveData slots, 0x8000 to 0x100000 the six
     * variables, and 0x200000 a full refresh. Higher bits appear only in executeBindings' local
     * copy, as branch markers. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Reset together with mDirtyFlags in invalidateAll and executeBindings, and consulted by
     * hasPendingBindings.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * These four fields hold the anchor ids applied in the previous pass, for mNameText alignment,
     * the bubble's left-of anchor and the status icon's left-of anchor. Each BindingAdapters
     * layout call receives the old id together with the new one, and the fields are refreshed at
     * the end of executeBindings.
     */
    private int mOldLeftBackground;
    private int mOldReplyResId;
    private int mOldRightBackground;
    private int mOldSelectResId;

    static {
        // Fourteen slots, matching the view count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] layoutNames = new String[] { "chat_message_reply_bubble" };
        int[] indexes = new int[] { 12 };
        int[] layoutIds = new int[] { R.layout.chat_message_reply_bubble };
        // Slot 4 is the view that hosts the include, and the included binding is placed at slot
        // 12.
        sIncludes.setIncludes(4, layoutNames, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        // Maps rightMark to slot 13, the only view in this layout that is found by id.
        sViewsWithIds.put(R.id.rightMark, 13);
    }

    /**
     * mapBindings walks the inflated row and fills a 14-slot array using tags, the include table
     * and the id table. The private constructor then unpacks that array.
     */
    public ChatMessageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ChatMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of LiveData slots this binding can register, matching local field
        // ids 0 to 14 in onFieldChange. The other arguments are views taken from their mapped
        // slots.
        super(bindingComponent, root, 15, (ImageView) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[2], (View) bindings[13], (CheckBox) bindings[1], (TextView) bindings[10]);
        // Tags were used during mapping to locate these views. Clearing them leaves each view's
        // tag free.
        this.mAvatar.setTag(null);
        this.mBubble.setTag(null);
        this.mStatusIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[11];
        this.mProgressBar.setTag(null);
        this.mReplyBubble = (ItemButtonBinding) bindings[12];
        // Registers the reply bubble as a contained child binding of this one.
        this.setContainedBinding(this.mReplyBubble);
        this.mForwardedLabel = (TextView) bindings[5];
        this.mForwardedLabel.setTag(null);
        this.mReplyLabel = (TextView) bindings[6];
        this.mReplyLabel.setTag(null);
        this.mContentLayout = (FlexboxLayout) bindings[7];
        this.mContentLayout.setTag(null);
        this.mTextContent = (MultiLineWrapContentWidthTextView) bindings[8];
        this.mTextContent.setTag(null);
        this.mEphemeralLabel = (TextView) bindings[9];
        this.mEphemeralLabel.setTag(null);
        this.mSelectCheckBox.setTag(null);
        this.mNameText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the row.
        this.setRootTag(root);
        // Wraps this handler with source id 1. onClick ignores the id, because this handler serves
        // a single view.
        this.mCallback = new ClickCallback(this, 1);
        // Must come last, because the first executeBindings pass reads every field assigned above.
        this.invalidateAll();
    }

    // Field id 0 means the whole observed value changed.
    private boolean onChangeModelBackgroundResource(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 12, the background resource. Bit 0x1000 makes the next pass re-read it and reapply
        // the bubble background. Returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelContact(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 9, the contact. Bit 0x200 falls within the name-text mask 0x240203, so an incoming
        // row rebuilds its sender name.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelContents(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 6, the contents. Bit 0x40 rebuilds the content cells of the flexbox layout.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelDisplayName(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 1, the display name. Bit 0x2 re-runs the name text, but the display name is only
        // read when the contact has no name.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelEphemeralLifetime(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 14, the ephemeral lifetime. Bit 0x4000 resets the ephemeral label's text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelHideAvatar(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 4, hide-avatar. Bit 0x10 sits in the alignment mask 0x262010, which decides the
        // avatar's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelHideHeader(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 8, hide-header. Bit 0x100 only changes the name text visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelImdnIcon(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 3, the imdn icon. Bit 0x8 reloads the status icon image.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelReplyData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 10, the reply model. Bit 0x400 updates both the reply bubble's visibility and the
        // model it is given.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelShowProgress(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 7, show-progress. Bit 0x80 toggles the progress bar.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelShowImdn(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 5, show-imdn. Bit 0x20 affects only outgoing rows, whose status icon visibility
        // follows it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 11, the text. Bit 0x800 resets the text and its visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelHeaderText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 0, the header text. Bit 0x1 rebuilds the name text for either direction.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEditionEnabled(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 13, edition enabled. Bit 0x2000 re-evaluates the checkbox, the bubble's left margin
        // and all alignment anchors.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectedItems(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Slot 2, the selected items. Bit 0x4 rechecks the checkbox.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads both flag words under the same lock the setters and change handlers use.
            if (this.mDirtyFlags != 0L || this.mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        // Pending work in the included bubble also counts, because executeBindings flushes it.
        if (this.mReplyBubble.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x200000 is enough. Every top-level mask in executeBindings includes
            // it, and the branch marker bits follow from those masks, so every expression is
            // recomputed.
            this.mDirtyFlags = 2097152L;
            this.mDirtyFlags_1 = 0L;
        }
        // The child keeps separate flags, so it has to be invalidated as well.
        this.mReplyBubble.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. For example, slot 3 is
        // the imdn icon LiveData, so a change to it sets 0x8. Unknown slots return false and do
        // not cause a rebind.
        switch (localFieldId) {
        case 0:
            return this.onChangeModelHeaderText((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1:
            return this.onChangeModelDisplayName((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2:
            return this.onChangeViewModelSelectedItems((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3:
            return this.onChangeModelImdnIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4:
            return this.onChangeModelHideAvatar((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5:
            return this.onChangeModelShowImdn((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 6:
            return this.onChangeModelContents((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 7:
            return this.onChangeModelShowProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 8:
            return this.onChangeModelHideHeader((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 9:
            return this.onChangeModelContact((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 10:
            return this.onChangeModelReplyData((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 11:
            return this.onChangeModelText((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 12:
            return this.onChangeModelBackgroundResource((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 13:
            return this.onChangeViewModelEditionEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 14:
            return this.onChangeModelEphemeralLifetime((androidx.lifecycle.MutableLiveData) object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so that LiveData bound inside the reply bubble is observed with the same
        // owner.
        this.mReplyBubble.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller that this layout has no such variable.
        if (113 == variableId) {
            this.setContentClickListener((View.OnClickListener) variable);
        } else if (24 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (124 == variableId) {
            this.setCallViewModel((CallViewModel) variable);
        } else if (37 == variableId) {
            this.setChatMessageData((ChatMessageData) variable);
        } else if (30 == variableId) {
            this.setLongClickListener((View.OnLongClickListener) variable);
        } else {
            if (104 != variableId) {
                return false;
            }

            // The cast throws ClassCastException for a non-Integer value. A null count is stored
            // as null.
            this.setUnreadCount((Integer) variable);
        }

        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // the property id, then schedule a rebind. Bit 0x10000 reaches the click listeners of the
        // bubble, the root view and the text view.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        // Bit 0x80000 resets the long-click listeners on the bubble and the text. It also
        // recreates the content cells, because they receive this same listener.
        this.mLongClickListener = longClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setChatMessageData(ChatMessageData chatMessageData) {
        // Bit 0x40000 appears in every chat-data mask. A new model therefore re-reads all its
        // LiveData and moves each observer registration to the new sources.
        this.mChatMessageData = chatMessageData;
        synchronized (this) {
            this.mDirtyFlags |= 262144L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setUnreadCount(Integer unreadCount) {
        // Bit 0x100000 only re-evaluates the checkbox checked state, through mask 0x320004.
        this.mUnreadCount = unreadCount;
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }
        this.notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setContentClickListener(View.OnClickListener contentClickListener) {
        // Bit 0x8000 only reaches the reply bubble's click listener.
        this.mContentClickListener = contentClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        this.notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setCallViewModel(CallViewModel callViewModel) {
        // Bit 0x20000 re-reads both view-model LiveData, the selected items and edition enabled,
        // and re-registers their observers.
        this.mCallViewModel = callViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        this.notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId and view are not used. Only the select checkbox carries this handler.
        Integer unreadCount = this.mUnreadCount;
        CallViewModel callViewModel = this.mCallViewModel;
        boolean hasViewModel;
        if (callViewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        // With no view model the click does nothing. Otherwise unreadCount goes to
        // toggleSelection. If the selected-items LiveData then changes, bit 0x4 rechecks the box
        // on the next pass.
        if (hasViewModel) {
            callViewModel.toggleSelection(unreadCount);
        }
    }

    // Each dirty flag bit marks a binding expression that has to be re-evaluated.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            this.mDirtyFlags_1 = 0L;
        }
        // Each variable is read once into a local, so every step of this pass sees the same
        // values.
        View.OnClickListener contentClickListener = this.mContentClickListener;
        View.OnClickListener clickListener = this.mClickListener;
        CallViewModel callViewModel = this.mCallViewModel;
        ChatMessageData chatMessageData = this.mChatMessageData;
        View.OnLongClickListener longClickListener = this.mLongClickListener;
        Integer unreadCount = this.mUnreadCount;
        ArrayList selectedItems;
        Boolean editionEnabledValue;
        boolean editionEnabled;
        int selectCheckBoxVisibility;
        LiveData editionEnabledData;
        int statusIconLeftOfId;
        // Mask 0x362004 covers a full refresh, the unread count, the chat data, the view model,
        // edition enabled and the selected items. The view model is consulted only under these
        // bits.
        if ((0x362004L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x320004L) != 0L) {
                LiveData selectedItemsData;
                if (callViewModel != null) {
                    selectedItemsData = callViewModel.getSelectedItems();
                } else {
                    selectedItemsData = null;
                }
                // Registering slot 2, even with null, replaces the earlier observer, so a view
                // model that has been swapped out stops driving this row.
                updateLiveDataRegistration(2, selectedItemsData);
                if (selectedItemsData != null) {
                    selectedItems = (ArrayList) selectedItemsData.getValue();
                } else {
                    selectedItems = null;
                }
            } else {
                selectedItems = null;
            }
            if ((dirtyFlags & 0x262000L) != 0L) {
                if (callViewModel != null) {
                    editionEnabledData = callViewModel.getEditionEnabled();
                } else {
                    editionEnabledData = null;
                }
                updateLiveDataRegistration(13, editionEnabledData);
                if (editionEnabledData != null) {
                    editionEnabledValue = (Boolean) editionEnabledData.getValue();
                } else {
                    editionEnabledValue = null;
                }
                // safeUnbox turns a null Boolean into false, so without a view model editing
                // counts as off.
                editionEnabled = ViewDataBinding.safeUnbox(editionEnabledValue);
                // Mask 0x222000 leaves out chat data. These marker bits record the editing outcome
                // for the layout steps further down.
                if ((dirtyFlags & 0x222000L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (editionEnabled) {
                        flags = dirtyFlags | 0x20000000L;
                        extraFlags = 144115188075855872L;
                    } else {
                        flags = dirtyFlags | 0x10000000L;
                        extraFlags = 72057594037927936L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 0x262000L) != 0L) {
                    if (editionEnabled) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0x222000L) != 0L) {
                    // When editing, the status icon sits left of the select checkbox, which is
                    // VISIBLE (0). Otherwise the icon sits left of rightMark and the checkbox is
                    // GONE (8).
                    statusIconLeftOfId = editionEnabled ? R.id.select : R.id.rightMark;
                    selectCheckBoxVisibility = editionEnabled ? 0 : 8;
                } else {
                    statusIconLeftOfId = 0;
                    selectCheckBoxVisibility = 0;
                }
            } else {
                editionEnabledData = null;
                editionEnabledValue = null;
                editionEnabled = false;
                statusIconLeftOfId = 0;
                selectCheckBoxVisibility = 0;
            }
        } else {
            selectedItems = null;
            editionEnabledData = null;
            editionEnabledValue = null;
            editionEnabled = false;
            statusIconLeftOfId = 0;
            selectCheckBoxVisibility = 0;
        }
        float bubbleLeftMargin = 0.0F;
        int textContentVisibility;
        int nameTextVisibility;
        CharSequence text;
        ChatMessageData replyData;
        int ephemeralLabelVisibility;
        int outgoing;
        int imdnIcon;
        int justifyContent;
        int gravity;
        int forwardedLabelVisibility;
        int replyBubbleVisibility;
        ArrayList contents;
        int replyLabelVisibility;
        int progressBarVisibility;
        String ephemeralLifetime;
        float bubbleRightMargin;
        int backgroundResource;
        // Entered when any chat LiveData, the chat data itself, the view model, the long-click
        // listener, edition state or a full refresh is pending. Each sub-block below re-reads only
        // the LiveData covered by its own mask.
        if ((dirtyFlags & 0x2e7ffbL) != 0L) {
            if ((dirtyFlags & 0x240008L) != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getImdnIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // A missing LiveData or a null value unboxes to 0, and setSourceImageResource then
                // receives that 0.
                imdnIcon = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                imdnIcon = 0;
            }
            // Mask 0x2c0040 adds the long-click bit, because the content cells are rebuilt
            // whenever that listener changes.
            if ((dirtyFlags & 0x2c0040L) != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getContents();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    contents = (ArrayList) liveData.getValue();
                } else {
                    contents = null;
                }
            } else {
                contents = null;
            }
            long progressFlags = dirtyFlags & 0x240080L;
            if (progressFlags != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getShowProgress();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                // The progress bar is VISIBLE (0) when showProgress is true and GONE (8)
                // otherwise. A null value counts as false.
                boolean showProgress = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (progressFlags != 0L) {
                    dirtyFlags |= showProgress ? 134217728L : 67108864L;
                }
                if (!showProgress) {
                    progressBarVisibility = 8;
                } else {
                    progressBarVisibility = 0;
                }
            } else {
                progressBarVisibility = 0;
            }
            long hideHeaderFlags = dirtyFlags & 0x240100L;
            if (hideHeaderFlags != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getHideHeader();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                // A true hideHeader makes the sender line GONE (8). Otherwise it is VISIBLE.
                boolean hideHeader = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (hideHeaderFlags != 0L) {
                    dirtyFlags |= hideHeader ? 137438953472L : 68719476736L;
                }
                if (hideHeader) {
                    nameTextVisibility = 8;
                } else {
                    nameTextVisibility = 0;
                }
            } else {
                nameTextVisibility = 0;
            }
            long replyFlags = dirtyFlags & 0x240400L;
            if (replyFlags != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getReplyData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    replyData = (ChatMessageData) liveData.getValue();
                } else {
                    replyData = null;
                }
                int hasReply;
                // The reply bubble shows only when the reply model is non-null. A null model hides
                // the bubble and is still passed to setItemModel.
                if (replyData != null) {
                    hasReply = 1;
                } else {
                    hasReply = 0;
                }
                if (replyFlags != 0L) {
                    dirtyFlags |= hasReply != 0 ? 34359738368L : 17179869184L;
                }
                if (hasReply == 0) {
                    replyBubbleVisibility = 8;
                } else {
                    replyBubbleVisibility = 0;
                }
            } else {
                replyData = null;
                replyBubbleVisibility = 0;
            }
            long textFlags = dirtyFlags & 0x240800L;
            if (textFlags != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    text = (Spannable) liveData.getValue();
                } else {
                    text = null;
                }
                int hasText;
                // Null and empty text both give length 0, so the text view is GONE. A
                // one-character Spannable gives length 1 and makes it VISIBLE.
                if ((text != null ? text.length() : 0) > 0) {
                    hasText = 1;
                } else {
                    hasText = 0;
                }
                if (textFlags != 0L) {
                    dirtyFlags |= hasText != 0 ? 140737488355328L : 70368744177664L;
                }
                if (hasText == 0) {
                    textContentVisibility = 8;
                } else {
                    textContentVisibility = 0;
                }
            } else {
                text = null;
                textContentVisibility = 0;
            }
            if ((dirtyFlags & 0x241000L) != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getBackgroundResource();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                // A missing or null background resource unboxes to 0 before being passed to
                // setBackgroundResource.
                backgroundResource = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                backgroundResource = 0;
            }
            if ((dirtyFlags & 0x244000L) != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getEphemeralLifetime();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    ephemeralLifetime = (String) liveData.getValue();
                } else {
                    ephemeralLifetime = null;
                }
            } else {
                ephemeralLifetime = null;
            }
            // Mask 0x262233 adds the contact, show-imdn, hide-avatar, header and display-name
            // bits, because each of them needs the message direction computed here.
            if ((dirtyFlags & 0x262233L) != 0L) {
                ChatMessage message;
                if (chatMessageData != null) {
                    message = chatMessageData.getChatMessage();
                } else {
                    message = null;
                }
                long messageFlags = dirtyFlags & 0x240000L;
                // Forward, reply and ephemeral state come straight from the ChatMessage and are
                // not observed. These labels therefore refresh only on a new model or a full
                // refresh.
                if (messageFlags != 0L) {
                    boolean forward;
                    boolean reply;
                    boolean ephemeral;
                    if (message != null) {
                        forward = message.isForward();
                        reply = message.isReply();
                        ephemeral = message.isEphemeral();
                    } else {
                        forward = false;
                        reply = false;
                        ephemeral = false;
                    }
                    if (messageFlags != 0L) {
                        dirtyFlags |= ephemeral ? 2251799813685248L : 1125899906842624L;
                    }
                    if (forward) {
                        forwardedLabelVisibility = 0;
                    } else {
                        forwardedLabelVisibility = 8;
                    }
                    if (reply) {
                        replyLabelVisibility = 0;
                    } else {
                        replyLabelVisibility = 8;
                    }
                    if (!ephemeral) {
                        ephemeralLabelVisibility = 8;
                    } else {
                        ephemeralLabelVisibility = 0;
                    }
                } else {
                    forwardedLabelVisibility = 0;
                    replyLabelVisibility = 0;
                    ephemeralLabelVisibility = 0;
                }
                if (message != null) {
                    // The direction becomes 0 or 1. When there is no message, the row is laid out
                    // as incoming.
                    outgoing = message.isOutgoing() ? 1 : 0;
                } else {
                    outgoing = 0;
                }
                if ((dirtyFlags & 0x240020L) != 0L) {
                    // Outgoing sets 0x2000000, the only bit that later causes showImdn to be read.
                    dirtyFlags |= outgoing != 0 ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x262010L) != 0L) {
                    // Incoming sets 0x10000000000, which makes edition state be re-read further
                    // down, because incoming bubbles shift when editing.
                    if (outgoing != 0) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x240000L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (outgoing != 0) {
                        flags = dirtyFlags | 0x80000000000L | 0x80000000000000L;
                        extraFlags = 576460752303423488L;
                    } else {
                        flags = dirtyFlags | 0x40000000000L | 0x40000000000000L;
                        extraFlags = 288230376151711744L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // Selects how the name text is built. Outgoing (0x2000000000000) uses the header
                // text alone, while incoming (0x1000000000000) puts the header before the sender
                // name.
                if ((dirtyFlags & 0x240203L) != 0L) {
                    if (outgoing != 0) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x240000L) != 0L) {
                    // The right margin comes from the outgoing or incoming dimension resource,
                    // looked up through the bubble's Resources.
                    bubbleRightMargin = this.mBubble.getResources()
                            .getDimension(outgoing != 0 ? R.dimen.outgoing_chat_message_bubble_right_margin
                            : R.dimen.incoming_chat_message_bubble_right_margin);
                    // justifyContent takes the direction value directly: 0 for incoming and 1 for
                    // outgoing.
                    justifyContent = outgoing;
                    // These are Android Gravity values: 5 (RIGHT) for outgoing and 3 (LEFT) for
                    // incoming. They are applied to both the reply bubble and the text.
                    gravity = outgoing != 0 ? 5 : 3;
                } else {
                    gravity = 0;
                    justifyContent = 0;
                    bubbleRightMargin = 0.0F;
                }
            } else {
                gravity = 0;
                forwardedLabelVisibility = 0;
                justifyContent = 0;
                bubbleRightMargin = 0.0F;
                ephemeralLabelVisibility = 0;
                replyLabelVisibility = 0;
                outgoing = 0;
            }
        } else {
            bubbleRightMargin = 0.0F;
            ephemeralLabelVisibility = 0;
            backgroundResource = 0;
            replyLabelVisibility = 0;
            gravity = 0;
            forwardedLabelVisibility = 0;
            justifyContent = 0;
            ephemeralLifetime = null;
            text = null;
            outgoing = 0;
            contents = null;
            replyData = null;
            replyBubbleVisibility = 0;
            progressBarVisibility = 0;
            imdnIcon = 0;
            textContentVisibility = 0;
            nameTextVisibility = 0;
        }
        boolean selected;
        // The box is checked when the view model's selected list contains this row's unreadCount.
        // Without a list it stays unchecked.
        if ((dirtyFlags & 0x320004L) != 0L && selectedItems != null) {
            selected = selectedItems.contains(unreadCount);
        } else {
            selected = false;
        }
        // Incoming rows re-read edition state for the alignment below. If no view model is set,
        // editionEnabledData keeps what it held before and editionEnabledValue is used as the
        // fallback.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (callViewModel != null) {
                editionEnabledData = callViewModel.getEditionEnabled();
            }
            updateLiveDataRegistration(13, editionEnabledData);
            editionEnabled = ViewDataBinding.safeUnbox(editionEnabledData != null ? (Boolean) editionEnabledData.getValue() : editionEnabledValue);
            if ((dirtyFlags & 0x222000L) != 0L) {
                long flags;
                long extraFlags;
                if (editionEnabled) {
                    flags = dirtyFlags | 0x20000000L;
                    extraFlags = 144115188075855872L;
                } else {
                    flags = dirtyFlags | 0x10000000L;
                    extraFlags = 72057594037927936L;
                }
                dirtyFlags = flags | extraFlags;
            }
            if ((dirtyFlags & 0x262000L) != 0L) {
                if (editionEnabled) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        }
        String headerText;
        int imdnVisibility;
        int useDisplayName;
        String headerPrefix;
        String contactName;
        // The name-text parts are read only under the direction markers or the outgoing show-imdn
        // marker.
        if ((dirtyFlags & 0x3000002000000L) != 0L) {
            if ((dirtyFlags & 0x3000000000000L) != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getHeaderText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    headerText = (String) liveData.getValue();
                } else {
                    headerText = null;
                }
                if ((dirtyFlags & 0x1000000000000L) != 0L) {
                    // Incoming prefix: header "H" becomes "H - ", and the sender name is appended
                    // below.
                    headerPrefix = headerText + " - ";
                } else {
                    headerPrefix = null;
                }
            } else {
                headerText = null;
                headerPrefix = null;
            }
            long showImdnFlags = dirtyFlags & 0x2000000L;
            if (showImdnFlags != 0L) {
                LiveData liveData;
                if (chatMessageData != null) {
                    liveData = chatMessageData.getShowImdn();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                boolean showImdn = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (showImdnFlags != 0L) {
                    dirtyFlags |= showImdn ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if (!showImdn) {
                    // For outgoing rows, a false showImdn makes the status icon INVISIBLE (4), so
                    // it still keeps its space.
                    imdnVisibility = 4;
                } else {
                    imdnVisibility = 0;
                }
            } else {
                imdnVisibility = 0;
            }
            long contactFlags = dirtyFlags & 0x1000000000000L;
            if (contactFlags != 0L) {
                LiveData contactData;
                if (chatMessageData != null) {
                    contactData = chatMessageData.getContact();
                } else {
                    contactData = null;
                }
                updateLiveDataRegistration(9, contactData);
                Friend friend;
                if (contactData != null) {
                    friend = (Friend) contactData.getValue();
                } else {
                    friend = null;
                }
                if (friend != null) {
                    contactName = friend.getName();
                } else {
                    contactName = null;
                }
                // A contact without a name, or no contact at all, switches to the display name.
                // Marker 0x2000000000000000 causes the display name to be read below.
                if (contactName == null) {
                    useDisplayName = 1;
                } else {
                    useDisplayName = 0;
                }
                if (contactFlags != 0L) {
                    dirtyFlags |= useDisplayName != 0 ? 2305843009213693952L : 1152921504606846976L;
                }
            } else {
                contactName = null;
                useDisplayName = 0;
            }
        } else {
            headerPrefix = null;
            contactName = null;
            useDisplayName = 0;
            imdnVisibility = 0;
            headerText = null;
        }
        int statusIconVisibility;
        if ((dirtyFlags & 0x240020L) != 0L) {
            // Incoming rows always get an INVISIBLE (4) status icon. Outgoing rows follow
            // imdnVisibility.
            statusIconVisibility = outgoing == 0 ? 4 : imdnVisibility;
        } else {
            statusIconVisibility = 0;
        }
        long alignmentFlags = dirtyFlags & 0x262010L;
        boolean outgoingOrEditing;
        int bubbleLeftOfId;
        int nameAlignLeftId;
        int nameAlignRightId;
        if (alignmentFlags != 0L) {
            // Outgoing bubbles, and every bubble while editing, share the same right-hand layout.
            if (outgoing != 0) {
                outgoingOrEditing = true;
            } else {
                outgoingOrEditing = editionEnabled;
            }
            if (alignmentFlags != 0L) {
                dirtyFlags |= outgoingOrEditing ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x262000L) != 0L) {
                long flags;
                long extraFlags;
                if (outgoingOrEditing) {
                    flags = dirtyFlags | 0x80000000L | 0x8000000000L;
                    extraFlags = 9007199254740992L;
                } else {
                    flags = dirtyFlags | 0x40000000L | 0x4000000000L;
                    extraFlags = 4503599627370496L;
                }
                dirtyFlags = flags | extraFlags;
            }
            if ((dirtyFlags & 0x262000L) != 0L) {
                // For that layout, the bubble goes left of R.id.imdn and the name is right-aligned
                // to R.id.background. Otherwise there is no left-of id, and the name is
                // left-aligned to R.id.background.
                bubbleLeftOfId = outgoingOrEditing ? R.id.imdn : 0;
                nameAlignLeftId = outgoingOrEditing ? 0 : R.id.background;
                nameAlignRightId = outgoingOrEditing ? R.id.background : 0;
            } else {
                bubbleLeftOfId = 0;
                nameAlignLeftId = 0;
                nameAlignRightId = 0;
            }
        } else {
            bubbleLeftOfId = 0;
            nameAlignLeftId = 0;
            nameAlignRightId = 0;
            outgoingOrEditing = false;
        }
        String displayName;
        // Set only for incoming rows whose contact has no name.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            LiveData displayNameData;
            if (chatMessageData != null) {
                displayNameData = chatMessageData.getDisplayName();
            } else {
                displayNameData = null;
            }
            updateLiveDataRegistration(1, displayNameData);
            if (displayNameData != null) {
                displayName = (String) displayNameData.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        int avatarVisibility;
        // 0x400000 is the marker for incoming rows with editing off. The avatar is then INVISIBLE
        // (4) when hideAvatar is true and VISIBLE otherwise.
        if ((dirtyFlags & 0x400000L) != 0L) {
            LiveData hideAvatarData;
            if (chatMessageData != null) {
                hideAvatarData = chatMessageData.getHideAvatar();
                avatarVisibility = 4;
            } else {
                avatarVisibility = 4;
                hideAvatarData = null;
            }
            updateLiveDataRegistration(4, hideAvatarData);
            if (!ViewDataBinding.safeUnbox(hideAvatarData != null ? (Boolean) hideAvatarData.getValue() : null)) {
                avatarVisibility = 0;
            }
        } else {
            avatarVisibility = 0;
        }
        // Computed only while editing is off (0x100000000000). It picks the incoming or outgoing
        // left margin.
        long leftMarginFlags = 0x100000000000L & dirtyFlags;
        float defaultLeftMargin;
        if (leftMarginFlags != 0L) {
            // Flips 0 and 1, so 1 means incoming.
            int incoming = outgoing ^ 1;
            if (leftMarginFlags != 0L) {
                dirtyFlags |= incoming != 0 ? 8589934592L : 4294967296L;
            }
            defaultLeftMargin = this.mBubble.getResources()
                    .getDimension(incoming != 0 ? R.dimen.incoming_chat_message_bubble_left_margin
                    : R.dimen.outgoing_chat_message_bubble_left_margin);
        } else {
            defaultLeftMargin = 0.0F;
        }
        long avatarFlags = dirtyFlags & 0x262010L;
        if (avatarFlags != 0L) {
            // Outgoing or editing rows remove the avatar entirely (GONE, 8), overriding the
            // hideAvatar result.
            if (outgoingOrEditing) {
                avatarVisibility = 8;
            }
        } else {
            avatarVisibility = 0;
        }
        long layoutFlags = dirtyFlags & 0x262000L;
        if (layoutFlags != 0L) {
            // Editing uses its own left margin. Otherwise the direction-based default applies.
            if (editionEnabled) {
                bubbleLeftMargin = this.mBubble.getResources().getDimension(R.dimen.edit_chat_message_bubble_left_margin);
            } else {
                bubbleLeftMargin = defaultLeftMargin;
            }
        }
        // Example: an incoming row with header "H" and a contact named "C" gives "H - C". With no
        // contact name and display name "D", it gives "H - D".
        String senderText = (dirtyFlags & 0x1000000000000L) != 0L ? headerPrefix + (useDisplayName != 0 ? displayName : contactName) : null;
        long nameTextFlags = dirtyFlags & 0x240203L;
        // Outgoing rows show only the header text. Incoming rows show the sender text built above.
        String nameText = nameTextFlags != 0L ? outgoing == 0 ? senderText : headerText : null;
        // Applied on a new model or a full refresh: avatar image, bubble right margin, gravity of
        // the reply bubble and text, label visibilities and content justification.
        if ((dirtyFlags & 0x240000L) != 0L) {
            BindingAdapters.loadAvatar(this.mAvatar, chatMessageData);
            BindingAdapters.setRightMargin(this.mBubble, bubbleRightMargin);
            BindingAdapters.setLayoutGravity(this.mReplyBubble.getRoot(), gravity);
            this.mForwardedLabel.setVisibility(forwardedLabelVisibility);
            this.mReplyLabel.setVisibility(replyLabelVisibility);
            this.mContentLayout.setJustifyContent(justifyContent);
            BindingAdapters.setLayoutGravity(this.mTextContent, gravity);
            this.mEphemeralLabel.setVisibility(ephemeralLabelVisibility);
        }
        if (avatarFlags != 0L) {
            this.mAvatar.setVisibility(avatarVisibility);
        }
        if ((0x241000L & dirtyFlags) != 0L) {
            BindingAdapters.setBackgroundResource(this.mBubble, backgroundResource);
        }
        // Each layout adapter receives the id applied in the previous pass along with the new one.
        if (layoutFlags != 0L) {
            BindingAdapters.setLeftMargin(this.mBubble, bubbleLeftMargin);
            BindingAdapters.setLayoutToLeftOf(this.mBubble, this.mOldReplyResId, bubbleLeftOfId);
            BindingAdapters.setLayoutAlignLeft(this.mNameText, this.mOldLeftBackground, nameAlignLeftId);
            BindingAdapters.setLayoutAlignRight(this.mNameText, this.mOldRightBackground, nameAlignRightId);
        }
        // Mask 0x210000 means the click listener changed or a full refresh is pending.
        if ((0x210000L & dirtyFlags) != 0L) {
            this.mBubble.setOnClickListener(clickListener);
            this.mboundView0.setOnClickListener(clickListener);
            this.mTextContent.setOnClickListener(clickListener);
        }
        if ((0x280000L & dirtyFlags) != 0L) {
            this.mBubble.setOnLongClickListener(longClickListener);
            this.mTextContent.setOnLongClickListener(longClickListener);
        }
        long selectFlags = dirtyFlags & 0x222000L;
        if (selectFlags != 0L) {
            BindingAdapters.setLayoutToLeftOf(this.mStatusIcon, this.mOldSelectResId, statusIconLeftOfId);
            this.mSelectCheckBox.setVisibility(selectCheckBoxVisibility);
        }
        if ((dirtyFlags & 0x240008L) != 0L) {
            BindingAdapters.setSourceImageResource(this.mStatusIcon, imdnIcon);
        }
        if ((dirtyFlags & 0x240020L) != 0L) {
            this.mStatusIcon.setVisibility(statusIconVisibility);
        }
        if ((dirtyFlags & 0x240080L) != 0L) {
            this.mProgressBar.setVisibility(progressBarVisibility);
        }
        if ((0x240400L & dirtyFlags) != 0L) {
            this.mReplyBubble.getRoot().setVisibility(replyBubbleVisibility);
            this.mReplyBubble.setItemModel(replyData);
        }
        if ((0x208000L & dirtyFlags) != 0L) {
            this.mReplyBubble.setClickListener(contentClickListener);
        }
        // Each content cell is inflated from chat_message_content_cell and receives the current
        // long-click listener.
        if ((dirtyFlags & 0x2c0040L) != 0L) {
            BindingAdapters.setEntries(this.mContentLayout, contents, R.layout.chat_message_content_cell, longClickListener);
        }
        if ((0x240800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mTextContent, text);
            this.mTextContent.setVisibility(textContentVisibility);
        }
        if ((0x244000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mEphemeralLabel, ephemeralLifetime);
        }
        if ((0x320004L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mSelectCheckBox, selected);
        }
        if ((0x200000L & dirtyFlags) != 0L) {
            // mCallback is fixed, so attaching it once per full refresh is enough.
            this.mSelectCheckBox.setOnClickListener(this.mCallback);
        }
        if (nameTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.mNameText, nameText);
        }
        if ((dirtyFlags & 0x240100L) != 0L) {
            this.mNameText.setVisibility(nameTextVisibility);
        }
        // The ids are saved after the adapters have run, so the next pass passes them as the old
        // ids.
        if (layoutFlags != 0L) {
            this.mOldReplyResId = bubbleLeftOfId;
            this.mOldLeftBackground = nameAlignLeftId;
            this.mOldRightBackground = nameAlignRightId;
        }
        if (selectFlags != 0L) {
            this.mOldSelectResId = statusIconLeftOfId;
        }
        // Runs the reply bubble's pending bindings now, so the model and listener set above are
        // applied within this pass.
        ViewDataBinding.executeBindingsOn(this.mReplyBubble);
    }

}
