/*
 * Binds a chat-message row with a reply preview to a ChatMessageData view model, a click listener
 * and a selected index. Setters and LiveData change callbacks only OR bits into mDirtyFlags under
 * the instance lock and request a rebind. executeBindings later snapshots and clears those bits
 * and updates only the views whose inputs changed. LiveData registrations use four slots: 0 is
 * reply contents, 1 display name, 2 reply text and 3 contact, and a change in slot n becomes dirty
 * bit 1<<n. Bit 0x80 means a full rebind, so every branch runs on the first pass after
 * construction.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.taltario.R;

import java.util.ArrayList;

import org.linphone.core.ChatMessage;
import org.linphone.core.Friend;

import app.view.BindingAdapters;
import app.models.ChatMessageData;

public class ChatMessageBinding3 extends BaseChatMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // reply_layout has an id but no bound expression, so it is only looked up and stored at
        // index 6 of the bindings array for the base class.
        sViewsWithIds.put(R.id.reply_layout, 6);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 follow LiveData slots 0 to 3, 0x10 the view model, 0x20 the click
     * listener, 0x40 the selected index and 0x80 a full rebind; higher bits are set only in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags;
    private final TextView mboundView1;
    private final HorizontalScrollView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;

    public ChatMessageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the number of view slots the layout maps: indexes 0 to 5 for bound views and 6 for
        // reply_layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatMessageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding can observe, one for each case in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
        );
        this.mDirtyFlags = -1;
        // Clearing the tags removes the layout's binding markers from the views once they have
        // been mapped.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (HorizontalScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with only the full-rebind bit, so the first executeBindings runs
        // every branch.
        invalidateAll();
    }

    /**
     * Only field id 0, the LiveData value itself, marks slot 3 dirty; any other id is ignored and
     * reports no change, and the same holds for the three helpers below.
     */
    private boolean onChangeContactLiveData(androidx.lifecycle.MutableLiveData P_O, int id) {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageLiveData(androidx.lifecycle.MutableLiveData P_O, int id) {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextLiveData(androidx.lifecycle.MutableLiveData P_O, int id) {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDisplayNameLiveData(androidx.lifecycle.MutableLiveData P_O, int id) {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or observed LiveData change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because every input mask tested in executeBindings includes
            // 0x80, so this single bit reruns all of them.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: slot 0 (reply contents)
        // sets 0x1, slot 1 (display name) sets 0x2, slot 2 (reply text) sets 0x4 and slot 3
        // (contact) sets 0x8, whatever the helper names say.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1 :
                return onChangeTextLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2 :
                return onChangeDisplayNameLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 3 :
                return onChangeContactLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 37, 16 and 76 select the view model, click listener and selected index; any other id
        // returns false so the caller knows it was not consumed, and a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((ChatMessageData) variable);
        }
        else if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (76 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mCallbackListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Dirtying the bit first means the rebind that requestRebind schedules sees the new
        // listener.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ChatMessageData Variable) {
        this.mViewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Null is accepted; executeBindings unboxes it to 0.
     */
    public void setSelectedIndex(Integer Variable) {
        this.mSelectedIndex = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DIRTY;
        ChatMessageData VM;
        View.OnClickListener clickListener;
        Integer selectedIndex;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            DIRTY = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VM = this.mViewModel;
        clickListener = this.mCallbackListener;
        selectedIndex = this.mSelectedIndex;
        int selectionVisibility = 0;
        String liveDataText = null;
        boolean listIsEmpty = false;
        int replyScrollVisibility = 0;
        ArrayList list = null;
        boolean spanIsEmpty = false;
        int replyTextVisibility = 0;
        int backgroundColor = 0;
        Spannable span = null;

        boolean contactNameIsNull = false;
        Friend contact = null;
        String displayName = null;
        // 0x9f covers the four LiveData bits, the view model and a full rebind; the reply, color
        // and name values are computed only when one of these is set.
        if ((DIRTY & 0x9fL) != 0) {
            long replyContentFlag = DIRTY & 0x91L;
            if (replyContentFlag != 0) {
                boolean viewModelIsNull = VM != null;
                LiveData replyContent = null;
                if (viewModelIsNull) {
                    replyContent = VM.getReplyContents();
                }
                // Re-registering on each pass moves observation to the current view model's
                // LiveData, or drops it when there is none.
                updateLiveDataRegistration(0, replyContent);

                boolean replyContentNotNull = replyContent != null;

                if (replyContentNotNull) {
                    list = (ArrayList) replyContent.getValue();
                }
                // A missing view model, a null LiveData or a null value all count as empty, the
                // same as a list of size 0.
                listIsEmpty = list == null ? true : list.size() == 0;

                if (replyContentFlag != 0) {
                    DIRTY |= listIsEmpty ? 0x800L : 0x400L;
                }

                // 8 is View.GONE and 0 is View.VISIBLE: an empty list hides the scroll view, and a
                // list with one entry shows it.
                replyScrollVisibility = listIsEmpty ? 8 : 0;
            }

            long replyContentFlag2 = DIRTY & 0x94L;
            if (replyContentFlag2 != 0) {
                boolean viewModelIsNull1 = VM != null;

                LiveData textContent = null;
                if (viewModelIsNull1) {
                    textContent = VM.getReplyText();
                }
                updateLiveDataRegistration(2, textContent);

                boolean textContentNotNull = textContent != null;

                if (textContentNotNull) {
                    span = (Spannable) textContent.getValue();
                }

                // A null span or a zero-length one hides the reply text; any text leaves
                // replyTextVisibility at its default 0.
                spanIsEmpty = span == null ? true : span.length() == 0;

                if (replyContentFlag2 != 0) {
                    DIRTY |= spanIsEmpty ? 0x8000L : 0x4000L;
                }

                if (spanIsEmpty) {
                    replyTextVisibility = 8;
                }
            }

            long colorFlag = DIRTY & 0x90L;
            if (colorFlag != 0) {
                boolean messageNotNull = VM != null;

                boolean isOutgoing = false;
                ChatMessage message = null;
                if (messageNotNull) {
                    message = VM.getChatMessage();
                }

                boolean messageValueNotNull = message != null;
                if (messageValueNotNull) {
                    // Without a view model or a message, isOutgoing stays false and the incoming
                    // bubble color is used.
                    isOutgoing = message.isOutgoing();
                }

                if (colorFlag != 0) {
                    DIRTY |= isOutgoing ? 0x2000L : 0x1000L;
                }

                // Both colors are resolved through rootLayout, the view that later receives the
                // background.
                backgroundColor = isOutgoing ? getColorFromResource(this.rootLayout, R.color.chat_bubble_outgoing_color) : getColorFromResource(this.rootLayout, R.color.chat_bubble_incoming_color);
            }

            long displayNameFlag = DIRTY & 0x9aL;
            if (displayNameFlag != 0) {
                boolean viewModelIsNull2 = VM != null;

                LiveData contactData = null;
                if (viewModelIsNull2) {
                    contactData = VM.getContact();
                }
                updateLiveDataRegistration(3, contactData);

                boolean contactNotNull = contactData != null;

                if (contactNotNull) {
                    contact = (Friend) contactData.getValue();
                }

                // Starts true so that a missing contact takes the display-name path; it turns
                // false only when the contact has a non-null name.
                contactNameIsNull = true;
                if (contact != null) {
                    displayName = contact.getName();

                    contactNameIsNull = displayName == null;
                }

                if (displayNameFlag != 0) {
                    // 0x200 is tested below to fetch the fallback display name.
                    DIRTY |= contactNameIsNull ? 0x200L : 0x100L;
                }
            }
        }

        if ((DIRTY & 0xc0L) != 0) {
            // safeUnbox turns a null index into 0, and the result is passed straight to
            // setVisibility further down.
            selectionVisibility = ViewDataBinding.safeUnbox(selectedIndex);
        }

        // 0x200: the contact has no name, so the display name is used instead
        if ((DIRTY & 0x200L) != 0) {
            LiveData displayNameData = null;
            if (VM != null) {
                displayNameData = VM.getDisplayName();
            }
            // Slot 1 is registered only on this path, so when the contact has a name the earlier
            // slot 1 registration is left as it was.
            updateLiveDataRegistration(1, displayNameData);
            if (displayNameData != null) {
                liveDataText = (String) displayNameData.getValue();
            }
        }

        // Example: a contact named Alice sets liveDataText to Alice, while a contact with a null
        // name keeps the display-name value read above. The null in the else branch is never
        // shown, because mboundView1 is updated only under the same 0x9a mask.
        if ((DIRTY & 0x9aL) != 0) {
            if (!contactNameIsNull) {
                liveDataText = displayName;
            }
        } else {
            liveDataText = null;
        }

        // batch finished
        if ((DIRTY & 0x90L) != 0) {
            // The color int is turned into a drawable for the background; this runs only when the
            // view model changed or on a full rebind.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }

        if ((DIRTY & 0xc0L) != 0) {
            this.rootLayout.setVisibility(selectionVisibility);
        }

        if ((DIRTY & 0x80L) != 0) {
            // Runs only on a full rebind, which means after construction or after invalidateAll.
            BindingAdapters.setViewFlag(this.rootLayout, true);
        }

        if ((DIRTY & 0xa0L) != 0) {
            // A null listener removes any listener set before.
            this.actionButton.setOnClickListener(clickListener);
        }

        if ((DIRTY & 0x9aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, liveDataText);
        }

        if ((DIRTY & 0x91L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(replyScrollVisibility);
            // The list, which may be null, is passed with the reply cell layout to
            // BindingAdapters.setEntries for mboundView3.
            BindingAdapters.setEntries(this.mboundView3, list, R.layout.chat_message_reply_preview_content_cell);
        }

        if ((DIRTY & 0x94L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(replyTextVisibility);
            // Visibility and text both come from the 0x94 branch; with no view model the text is
            // set to null and the view is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, span);
        }
    }

}
