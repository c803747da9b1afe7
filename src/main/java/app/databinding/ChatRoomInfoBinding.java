/*
 * Binds a chat room header layout to two view models and three click listeners, copying their
 * values into the views and writing edits of the subject field back into the chat room model. Each
 * setter and each LiveData change only ORs a bit into a shared dirty mask and asks for a rebind;
 * executeBindings later takes that mask and clears it under a lock, reads just the values whose
 * bits are set, re-registers the LiveData it observes, and updates the views that depend on them.
 * Some derived bits are set only inside that run, to carry branch outcomes from one step to a
 * later one. The subject field is two-way: the text watcher pushes edits into the subject
 * LiveData, which is also one of the observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import app.view.BindingAdapters;
import com.taltario.R;
import viewmodels.ChatRoomViewModel;
import viewmodels.ContactItemViewModel;

import org.linphone.core.ChatRoom;
import org.linphone.core.Friend;
import org.linphone.views.MarqueeTextView;

public class ChatRoomInfoBinding extends BaseChatRoomInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array built by mapBindings, so these three views are
     * found by id rather than by binding tag; slots 10 to 12 are the last of the 13 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_bar, 10);
        sViewsWithIds.put(R.id.footer, 11);
        sViewsWithIds.put(R.id.chat_messages_list, 12);
    }

    /**
     * Views held only by this class; the constructor clears each one's tag after looking it up by
     * slot.
     */
    private final RelativeLayout rootLayout;
    private final ImageView avatarImage;
    private final MarqueeTextView nameText;
    private final MarqueeTextView statusText;
    private final ImageView callImage;
    private final ImageView infoImage;
    private final ImageView mediaImage;
    /**
     * One bit per source of change: 0x1 to 0x400 for the eleven observed LiveData fields, 0x800 to
     * 0x8000 for the five variables, 0x10000 for a full refresh. It starts with all bits set, but
     * the constructor's invalidateAll replaces that with 0x10000 alone. Guarded by
     * synchronized(this) in every write.
     */
    private long mDirtyFlags = -1L;
    // Writes the edited subject text back into the chat room view model
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the subject field through the adapter, so the value
            // matches what setText last wrote or the user typed.
            String textEditSubject = TextBindingAdapter.getTextString(subjectEdit);
            ChatRoomViewModel vm = chatRoomViewModel;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            // With no chat room model, or a model whose subject LiveData is null, the edit is
            // dropped and nothing is stored.
            if (vmJavaLangObjectNull) {
                MutableLiveData<String> vmSubjectGetValue = vm.getSubject();
                boolean vmSubjectJavaLangObjectNull = false;
                vmSubjectJavaLangObjectNull = (vmSubjectGetValue) != (null);
                if (vmSubjectJavaLangObjectNull) {
                    // Storing the value makes the subject LiveData notify its observer, which sets
                    // bit 0x8 and schedules another pass that writes the same text back into the
                    // field.
                    vmSubjectGetValue.setValue(((String) (textEditSubject)));
                }
            }
        }
    };

    public ChatRoomInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, one per bound view, filled from binding tags plus the three ids
        // in sViewsWithIds; no layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }

    private ChatRoomInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 11 is the number of local observable fields, matching the ids 0 to 10 handled in
        // onFieldChange; the views taken from slots 12, 11, 5, 8, 6 and 10 are held by the base
        // class.
        super(bindingComponent, root, 11
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
        );
        // Each view's tag is reset to null after its slot is read, because the tag was only used
        // to find the view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (org.linphone.views.MarqueeTextView) bindings[2];
        this.nameText.setTag(null);
        this.statusText = (org.linphone.views.MarqueeTextView) bindings[3];
        this.statusText.setTag(null);
        this.callImage = (android.widget.ImageView) bindings[4];
        this.callImage.setTag(null);
        this.infoImage = (android.widget.ImageView) bindings[7];
        this.infoImage.setTag(null);
        this.mediaImage = (android.widget.ImageView) bindings[9];
        this.mediaImage.setTag(null);
        this.subjectEdit.setTag(null);
        this.subtitleText.setTag(null);
        this.editContainer.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // Schedules the first full binding; until then no view shows model values and the text
        // watcher is not attached.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids not listed leave variableSet false, so the caller learns this layout has no such
        // variable. Each id here is the same one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (25 == variableId) {
            setAvatarClickListener((android.view.View.OnClickListener) variable);
        } else if (22 == variableId) {
            setChatRoomViewModel((ChatRoomViewModel) variable);
        } else if (126 == variableId) {
            setInfoClickListener((android.view.View.OnClickListener) variable);
        } else if (99 == variableId) {
            setCallClickListener((android.view.View.OnClickListener) variable);
        } else if (148 == variableId) {
            setContactItemViewModel((ContactItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatRoomViewModel(@Nullable ChatRoomViewModel ChatRoomViewModel) {
        this.chatRoomViewModel = ChatRoomViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setAvatarClickListener(@Nullable View.OnClickListener AvatarClickListener) {
        this.avatarClickListener = AvatarClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setCallClickListener(@Nullable View.OnClickListener CallClickListener) {
        this.callClickListener = CallClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setInfoClickListener(@Nullable View.OnClickListener InfoClickListener) {
        this.infoClickListener = InfoClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setContactItemViewModel(@Nullable ContactItemViewModel ContactItemViewModel) {
        this.contactItemViewModel = ContactItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each onChange method below handles one observed LiveData: only fieldId 0 marks its bit and
     * returns true, asking for a rebind; any other fieldId is ignored. This one sets 0x200, read
     * in the steps for the editable flag.
     */
    private boolean onChangeChatRoomEditable(MutableLiveData<?> ChatRoomViewModelContactEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40, which reruns the muted step and the enabled state of the info image and edit
     * container.
     */
    private boolean onChangeChatRoomMuted(MutableLiveData<?> ChatRoomViewModelChatRoomMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which rereads the subject and writes it into the subject field.
     */
    private boolean onChangeChatRoomSubject(MutableLiveData<?> ChatRoomViewModelSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x100, which rereads the status text shown in the subtitle view.
     */
    private boolean onChangeContactStatus(MutableLiveData<?> ContactItemViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1, one of the bits of the 0x18031 step that recomputes the name shown in the title.
     */
    private boolean onChangeChatRoomName(MutableLiveData<?> ChatRoomViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, which also reruns the 0x18031 title step.
     */
    private boolean onChangeContactDisplayName(MutableLiveData<?> ContactItemViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which rereads the name shown in the status view.
     */
    private boolean onChangeContactName(MutableLiveData<?> ContactItemViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which rereads favorite and the subtitle visibility.
     */
    private boolean onChangeContactFavorite(MutableLiveData<?> ContactItemViewModelFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x80, which rereads the tint color of the media image.
     */
    private boolean onChangeContactSecondary(MutableLiveData<?> ContactItemViewModelSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x400, which rereads the count passed to the media image source adapter.
     */
    private boolean onChangeContactCount(MutableLiveData<?> ContactItemViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which also reruns the 0x18031 title step.
     */
    private boolean onChangeContactAddress(MutableLiveData<?> ContactItemViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChatRoomName((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeContactName((MutableLiveData<?>) object, fieldId);
            case 2:
                return onChangeContactFavorite((MutableLiveData<?>) object, fieldId);
            case 3:
                return onChangeChatRoomSubject((MutableLiveData<?>) object, fieldId);
            case 4:
                return onChangeContactAddress((MutableLiveData<?>) object, fieldId);
            case 5:
                return onChangeContactDisplayName((MutableLiveData<?>) object, fieldId);
            case 6:
                return onChangeChatRoomMuted((MutableLiveData<?>) object, fieldId);
            case 7:
                return onChangeContactSecondary((MutableLiveData<?>) object, fieldId);
            case 8:
                return onChangeContactStatus((MutableLiveData<?>) object, fieldId);
            case 9:
                return onChangeChatRoomEditable((MutableLiveData<?>) object, fieldId);
            case 10:
                return onChangeContactCount((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the mask and clearing it in one locked step means a change arriving during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so the whole pass works on one consistent set even if a
        // setter runs meanwhile.
        android.view.View.OnClickListener avatarClickListener = this.avatarClickListener;
        ChatRoomViewModel chatRoomViewModel = this.chatRoomViewModel;
        android.view.View.OnClickListener infoClickListener = this.infoClickListener;
        android.view.View.OnClickListener callClickListener = this.callClickListener;
        ContactItemViewModel contactItemViewModel = this.contactItemViewModel;

        // Defaults used when a step is skipped or a model is null: empty text, false flags, and
        // zero, which as a visibility means visible.
        String chatRoomSubjectGetValue = null;
        boolean chatRoomMuted = false;
        int imeOptions = 0;
        LiveData<?> chatRoomViewModelEditable = null;
        Boolean chatRoomViewModelEditableGetValue = null;
        boolean notEditable = false;
        boolean subjectEnabled = false;
        // 0x11248 is the union of full refresh, chat room model, editable, muted and subject bits;
        // without any of them the chat room steps are skipped.
        if ((dirtyFlags & 0x11248L) != 0) {
            if ((dirtyFlags & 0x11008L) != 0) {
                LiveData<?> chatRoomViewModelSubject = null;
                if (chatRoomViewModel != null) {
                    // read chatRoomViewModel.subject
                    chatRoomViewModelSubject = chatRoomViewModel.getSubject();
                }
                // Moves observation slot 3 to the current subject LiveData, or drops it when there
                // is none, so changes of an old model no longer reach this binding.
                updateLiveDataRegistration(3, chatRoomViewModelSubject);
                if (chatRoomViewModelSubject != null) {
                    // read chatRoomViewModel.subject.getValue()
                    chatRoomSubjectGetValue = (String) chatRoomViewModelSubject.getValue();
                }
            }

            // The muted step also runs on the editable bit 0x200, because the enabled state
            // computed from muted also depends on editable.
            if ((dirtyFlags & 0x11240L) != 0) {
                LiveData<?> chatRoomViewModelMuted = null;
                if (chatRoomViewModel != null) {
                    // read chatRoomViewModel.muted
                    chatRoomViewModelMuted = chatRoomViewModel.getMuted();
                }
                updateLiveDataRegistration(6, chatRoomViewModelMuted);
                // A null LiveData or null value unboxes to false, so an unset muted flag counts as
                // not muted.
                chatRoomMuted = ViewDataBinding.safeUnbox(chatRoomViewModelMuted != null ? (Boolean) chatRoomViewModelMuted.getValue() : null);
                // The outcome is kept as a local bit: 0x1000000 when muted, 0x800000 otherwise;
                // only 0x1000000 is tested later, to reread editable.
                if ((dirtyFlags & 0x11240L) != 0) {
                    if (chatRoomMuted) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }

            // imeOptions is read by a plain getter, not observed, so it only changes on a new chat
            // room model or a full refresh.
            if ((dirtyFlags & 0x11000L) != 0 && chatRoomViewModel != null) {
                imeOptions = chatRoomViewModel.getImeOptions();
            }

            if ((dirtyFlags & 0x11200L) != 0) {
                if (chatRoomViewModel != null) {
                    // read chatRoomViewModel.editable
                    chatRoomViewModelEditable = chatRoomViewModel.getEditable();
                }
                // Observation slot 9 tracks the editable LiveData; a null value unboxes to false,
                // so notEditable becomes true.
                updateLiveDataRegistration(9, chatRoomViewModelEditable);
                if (chatRoomViewModelEditable != null) {
                    // read chatRoomViewModel.editable.getValue()
                    chatRoomViewModelEditableGetValue = (Boolean) chatRoomViewModelEditable.getValue();
                }
                notEditable = !ViewDataBinding.safeUnbox(chatRoomViewModelEditableGetValue);
                // The subject field is enabled exactly when notEditable is false.
                subjectEnabled = !notEditable;
            }
        }

        boolean secondary = false;
        String contactName = null;
        int ephemeralVisibility = 0;
        int subtitleVisibility = 0;
        int statusVisibility = 0;
        int mediaVisibility = 0;
        int secondaryColor = 0;
        String contactStatus = null;
        int count = 0;
        // 0x185b7 is the union of full refresh, contact model and all eight contact LiveData bits.
        if ((dirtyFlags & 0x185b7L) != 0) {
            if ((dirtyFlags & 0x18002L) != 0) {
                LiveData<?> contactItemViewModelName = null;
                if (contactItemViewModel != null) {
                    // read contactItemViewModel.name
                    contactItemViewModelName = contactItemViewModel.getName();
                }
                // Observation slot 1 tracks this name, which is later shown in the status view.
                updateLiveDataRegistration(1, contactItemViewModelName);
                if (contactItemViewModelName != null) {
                    contactName = (String) contactItemViewModelName.getValue();
                }
            }

            if ((dirtyFlags & 0x18004L) != 0) {
                LiveData<?> contactItemViewModelFavorite = null;
                if (contactItemViewModel != null) {
                    // read contactItemViewModel.favorite
                    contactItemViewModelFavorite = contactItemViewModel.getFavorite();
                }
                updateLiveDataRegistration(2, contactItemViewModelFavorite);
                // A missing favorite value counts as false, which gives visibility 4 (invisible)
                // below.
                boolean contactFavorite = ViewDataBinding.safeUnbox(contactItemViewModelFavorite != null ? (Boolean) contactItemViewModelFavorite.getValue() : null);
                if ((dirtyFlags & 0x18004L) != 0) {
                    if (contactFavorite) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // hidden but keeps its space when not a favorite
                if (!contactFavorite) {
                    subtitleVisibility = 4;
                } else {
                    subtitleVisibility = 0;
                }
            }

            // Emptiness and the chat room come from plain getters, so this step runs only on a new
            // contact model or a full refresh.
            if ((dirtyFlags & 0x18000L) != 0) {
                boolean contactEmpty = false;
                ChatRoom contactItemViewModelChatRoom = null;
                if (contactItemViewModel != null) {
                    // read contactItemViewModel.isEmpty
                    contactEmpty = contactItemViewModel.isEmpty();
                    // read contactItemViewModel.chatRoom
                    contactItemViewModelChatRoom = contactItemViewModel.getChatRoom();
                }
                if ((dirtyFlags & 0x18000L) != 0) {
                    if (contactEmpty) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // The media image is visible (0) only for an empty contact, and gone (8)
                // otherwise.
                if (contactEmpty) {
                    mediaVisibility = 0;
                } else {
                    mediaVisibility = 8;
                }
                boolean ephemeralEnabled;
                // Without a chat room, ephemeral counts as disabled, so the info image is gone
                // (8).
                if (contactItemViewModelChatRoom != null) {
                    ephemeralEnabled = contactItemViewModelChatRoom.isEphemeralEnabled();
                } else {
                    ephemeralEnabled = false;
                }
                if ((dirtyFlags & 0x18000L) != 0) {
                    if (ephemeralEnabled) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if (!ephemeralEnabled) {
                    ephemeralVisibility = 8;
                } else {
                    ephemeralVisibility = 0;
                }
            }

            if ((dirtyFlags & 0x18080L) != 0) {
                LiveData<?> contactItemViewModelSecondaryColor = null;
                if (contactItemViewModel != null) {
                    // read contactItemViewModel.secondaryColor
                    contactItemViewModelSecondaryColor = contactItemViewModel.getSecondaryColor();
                }
                // A missing color unboxes to 0, which is then passed to the tint adapter.
                updateLiveDataRegistration(7, contactItemViewModelSecondaryColor);
                secondaryColor = ViewDataBinding.safeUnbox(contactItemViewModelSecondaryColor != null ? (Integer) contactItemViewModelSecondaryColor.getValue() : null);
            }

            // 0x18031 covers full refresh, contact model, contact (0x1), address (0x10) and
            // display name (0x20), the inputs of the title; secondary itself is read by a plain
            // getter.
            if ((dirtyFlags & 0x18031L) != 0) {
                if (contactItemViewModel != null) {
                    // read contactItemViewModel.secondary
                    secondary = contactItemViewModel.isSecondary();
                }
                // Exactly one of 0x10000000 (secondary) or 0x8000000 (not secondary) is set,
                // deciding below whether the contact name or the address is read.
                if ((dirtyFlags & 0x18031L) != 0) {
                    if (secondary) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x18000L) != 0) {
                    if (secondary) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // The status view is gone (8) only when a secondary contact is bound by a model or
                // full refresh; otherwise it stays visible (0).
                if ((dirtyFlags & 0x18000L) != 0 && secondary) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            }

            if ((dirtyFlags & 0x18100L) != 0) {
                LiveData<?> contactItemViewModelStatus = null;
                if (contactItemViewModel != null) {
                    // read contactItemViewModel.status
                    contactItemViewModelStatus = contactItemViewModel.getStatus();
                }
                updateLiveDataRegistration(8, contactItemViewModelStatus);
                if (contactItemViewModelStatus != null) {
                    contactStatus = (String) contactItemViewModelStatus.getValue();
                }
            }

            if ((dirtyFlags & 0x18400L) != 0) {
                LiveData<?> contactItemViewModelCount = null;
                if (contactItemViewModel != null) {
                    // read contactItemViewModel.count
                    contactItemViewModelCount = contactItemViewModel.getCount();
                }
                updateLiveDataRegistration(10, contactItemViewModelCount);
                // A missing count unboxes to 0 before being passed to the image source adapter.
                count = ViewDataBinding.safeUnbox(contactItemViewModelCount != null ? (Integer) contactItemViewModelCount.getValue() : null);
            }
        }

        // When muted, editable is read again so notEditable is current even if the editable bit
        // was not dirty; if the LiveData is null it falls back to the value read earlier, which is
        // null and so yields true.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (chatRoomViewModel != null) {
                // read chatRoomViewModel.editable
                chatRoomViewModelEditable = chatRoomViewModel.getEditable();
            }
            updateLiveDataRegistration(9, chatRoomViewModelEditable);
            notEditable = !ViewDataBinding.safeUnbox(chatRoomViewModelEditable != null ? (Boolean) chatRoomViewModelEditable.getValue() : chatRoomViewModelEditableGetValue);
        }

        String friendName = null;
        boolean friendNameMissing = false;
        String contactAddress = null;
        // Either branch bit from the secondary step enables this block, so it runs whenever the
        // title step ran.
        if ((dirtyFlags & 0x18000000L) != 0) {
            if ((dirtyFlags & 0x10000000L) != 0) {
                LiveData<?> contactItemViewModelContact = null;
                if (contactItemViewModel != null) {
                    // read contactItemViewModel.contact
                    contactItemViewModelContact = contactItemViewModel.getContact();
                }
                // Observation slot 0 tracks the contact LiveData; its change handler sets 0x1.
                updateLiveDataRegistration(0, contactItemViewModelContact);
                Friend contactGetValue = null;
                if (contactItemViewModelContact != null) {
                    contactGetValue = (Friend) contactItemViewModelContact.getValue();
                }
                if (contactGetValue != null) {
                    // read contactItemViewModel.contact.getValue().name
                    friendName = contactGetValue.getName();
                }
                // The local bit 0x400000 records a missing name so the display name is read below
                // only when needed.
                friendNameMissing = friendName == null;
                if ((dirtyFlags & 0x10000000L) != 0) {
                    if (friendNameMissing) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }

            if ((dirtyFlags & 0x8000000L) != 0) {
                LiveData<?> contactItemViewModelAddress = null;
                if (contactItemViewModel != null) {
                    // read contactItemViewModel.contactAddress
                    contactItemViewModelAddress = contactItemViewModel.getContactAddress();
                }
                // Observation slot 4 tracks the address, used as the title for contacts that are
                // not secondary.
                updateLiveDataRegistration(4, contactItemViewModelAddress);
                if (contactItemViewModelAddress != null) {
                    contactAddress = (String) contactItemViewModelAddress.getValue();
                }
            }
        }

        boolean actionsEnabled = false;
        if ((dirtyFlags & 0x11240L) != 0) {
            // Enabled only when muted and not editable; for example muted true and editable false
            // give true, while muted false gives false whatever editable holds.
            actionsEnabled = chatRoomMuted ? notEditable : false;
        }

        String contactDisplayNameGetValue = null;
        if ((dirtyFlags & 0x400000L) != 0) {
            LiveData<?> contactDisplayName = null;
            if (contactItemViewModel != null) {
                // read contactItemViewModel.displayName
                contactDisplayName = contactItemViewModel.getDisplayName();
            }
            // Observation slot 5 is registered only when a secondary contact has no name, so the
            // display name is not observed otherwise.
            updateLiveDataRegistration(5, contactDisplayName);
            if (contactDisplayName != null) {
                contactDisplayNameGetValue = (String) contactDisplayName.getValue();
            }
        }

        // the display name stands in when the contact has no name
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (friendNameMissing) {
                friendName = contactDisplayNameGetValue;
            }
        } else {
            friendName = null;
        }

        String contactTitle = null;
        // For example a secondary contact whose Friend has no name shows its display name, while a
        // non-secondary contact shows its address.
        if ((dirtyFlags & 0x18031L) != 0) {
            contactTitle = secondary ? friendName : contactAddress;
        }

        // Each update below runs only when one of its input bits was dirty, so unchanged views are
        // not touched.
        if ((dirtyFlags & 0x10800L) != 0) {
            avatarImage.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x18031L) != 0) {
            TextBindingAdapter.setText(nameText, contactTitle);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // The status view shows the contact model's name LiveData, not its status.
            TextBindingAdapter.setText(statusText, contactName);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            // These three visibilities are computed only in the 0x18000 step, so they are applied
            // under the same mask.
            statusText.setVisibility(statusVisibility);
            infoImage.setVisibility(ephemeralVisibility);
            mediaImage.setVisibility(mediaVisibility);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            callImage.setOnClickListener(callClickListener);
        }
        if ((dirtyFlags & 0x11240L) != 0) {
            // The info image and the edit container share one enabled state taken from muted and
            // editable.
            infoImage.setEnabled(actionsEnabled);
            editContainer.setEnabled(actionsEnabled);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            BindingAdapters.setImageSource(mediaImage, count);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            BindingAdapters.setImageTint(mediaImage, secondaryColor);
        }
        if ((dirtyFlags & 0x11200L) != 0) {
            // The subject field is enabled exactly when editable holds true; a null editable value
            // leaves it disabled.
            subjectEdit.setEnabled(subjectEnabled);
        }
        if ((dirtyFlags & 0x11008L) != 0) {
            // Writing the subject goes through the adapter, which the text watcher reads back
            // from, so both sides use the same conversion.
            TextBindingAdapter.setText(subjectEdit, chatRoomSubjectGetValue);
        }
        // imeOptions is applied only on SDK level 3 or higher.
        if ((dirtyFlags & 0x11000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 3) {
            subjectEdit.setImeOptions(imeOptions);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Attached only on a full refresh, with no before, on or after callbacks; only the
            // inverse listener runs, pushing edits into the subject LiveData.
            TextBindingAdapter.setTextWatcher(subjectEdit, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextBindingAdapter.setText(subtitleText, contactStatus);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // Visibility 4 keeps the subtitle's space when not a favorite; 0 shows it.
            subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            // The info listener is set on the edit container, not on the info image.
            editContainer.setOnClickListener(infoClickListener);
        }
    }
}
