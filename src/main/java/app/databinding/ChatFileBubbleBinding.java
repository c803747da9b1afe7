/*
 * Binds a chat file bubble's seven views to a FileMessageViewModel. Setting a view model, or a
 * change in any of its twelve observed LiveData values, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, re-reads only the values they
 * cover, and pushes the results into the views. Inside that pass, higher branch bits record which
 * way each boolean test went, so later steps read only what they need. Those steps pick one icon
 * drawable (video, then picture, then PDF, then audio, then plain file) and decide whether the
 * icon shows. Every access to dirtyFlags is made while holding the binding's own monitor.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.models.FileMessageViewModel;
import app.view.BindingAdapters;

import com.taltario.R;

public class ChatFileBubbleBinding extends ChatFileBaseBinding {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * every bound view comes from binding indices 0 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final ImageView previewImage;
    private final ImageView thumbnailImage;
    private final ImageView secondaryThumbnail;
    private final TextView fileNameText;
    private final TextView fileSizeText;
    private final ImageView fileIcon;

    /**
     * Pending-change bits. Bits 0x1 to 0x800 each stand for one observed LiveData, in the same
     * order as the onFieldChange slots; 0x1000 marks a new view model and 0x2000 a full
     * invalidate. Bits above 0x2000 are set only on the local copy inside executeBindings. The
     * field starts at -1 (all bits) until the constructor's invalidateAll replaces it with 0x2000.
     */
    private long dirtyFlags = -1L;
    /**
     * Maps the inflated root into an array of seven views, with index 0 the root layout, and hands
     * it to the private constructor.
     */
    public ChatFileBubbleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ChatFileBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData slots this binding observes, matching the localFieldId
        // values 0 to 11 handled in onFieldChange.
        super(bindingComponent, root, 12
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view is captured; the tag was only needed by
        // mapBindings to place the view in the array.
        this.rootLayout.setTag(null);
        this.previewImage = (ImageView) bindings[1];
        this.previewImage.setTag(null);
        this.thumbnailImage = (ImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.secondaryThumbnail = (ImageView) bindings[3];
        this.secondaryThumbnail.setTag(null);
        this.fileNameText = (TextView) bindings[4];
        this.fileNameText.setTag(null);
        this.fileSizeText = (TextView) bindings[5];
        this.fileSizeText.setTag(null);
        this.fileIcon = (ImageView) bindings[6];
        this.fileIcon.setTag(null);
        // Stores this binding on the root view so it can be found from the view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsPdf((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsSending((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsFileNameVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsVideo((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsFileSizeVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIsAudio((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelFilePath((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelFileSize((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelIsPicture((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelIsGenericFile((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelFileName((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id a LiveData change arrives with; any other id is ignored. Bit 0x1 makes
     * the next pass re-read the icon description.
     */
    private boolean onChangeViewModelIconDescription(androidx.lifecycle.MutableLiveData ViewModelIconDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in both mask 0x3446 and mask 0x3252, so a PDF flag change recomputes the icon's
     * visibility and its drawable.
     */
    private boolean onChangeViewModelIsPdf(androidx.lifecycle.MutableLiveData ViewModelIsPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0x3446, so sending affects whether the icon shows, not which
     * drawable it shows.
     */
    private boolean onChangeViewModelIsSending(androidx.lifecycle.MutableLiveData ViewModelIsSending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFileNameVisible(androidx.lifecycle.MutableLiveData ViewModelIsFileNameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches the thumbnails' visibility (mask 0x3010) and the icon drawable (mask
     * 0x3252).
     */
    private boolean onChangeViewModelIsVideo(androidx.lifecycle.MutableLiveData ViewModelIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFileSizeVisible(androidx.lifecycle.MutableLiveData ViewModelIsFileSizeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds both the icon visibility mask 0x3446 and the drawable mask 0x3252.
     */
    private boolean onChangeViewModelIsAudio(androidx.lifecycle.MutableLiveData ViewModelIsAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reloads both the picture preview and the video preview from the new path.
     */
    private boolean onChangeViewModelFilePath(androidx.lifecycle.MutableLiveData ViewModelFilePath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileSize(androidx.lifecycle.MutableLiveData ViewModelFileSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the preview's visibility and, through mask 0x3252, the icon drawable.
     */
    private boolean onChangeViewModelIsPicture(androidx.lifecycle.MutableLiveData ViewModelIsPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is in mask 0x3446 but not in 0x3252, so it affects icon visibility but never the
     * drawable.
     */
    private boolean onChangeViewModelIsGenericFile(androidx.lifecycle.MutableLiveData ViewModelIsGenericFile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileName(androidx.lifecycle.MutableLiveData ViewModelFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((FileMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the inherited viewModel field. Bit 0x1000 makes the next pass re-read
     * and re-register every view-model value, then variable 37 is reported changed and a rebind is
     * scheduled. A null model is accepted, and every value then reads as null or false.
     */
    public void setViewModel(FileMessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FileMessageViewModel viewModel = this.viewModel;
        // Given a value here because the layout branch below can leave it unassigned.
        float thumbnailSize = 0.0F;
        int fileNameVisibility;
        boolean isVideo;
        int videoVisibility;
        String filePath;
        String iconDescription;
        float previewSize;
        boolean isSending;
        int previewVisibility;
        boolean isPicture;
        LiveData isPictureData;
        float iconSize;
        Boolean isPictureValue;
        String fileSize;
        int fileSizeVisibility;
        String fileName;
        // Any of the fourteen base bits triggers the value reads. With none set, the else branch
        // supplies defaults that the apply steps skip, because they test the same bits.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData iconDescriptionData;
                if (viewModel != null) {
                    iconDescriptionData = viewModel.getIconDescription();
                } else {
                    iconDescriptionData = null;
                }
                // Registration happens even for null, so switching to a null model stops observing
                // the old LiveData.
                updateLiveDataRegistration(0, iconDescriptionData);
                if (iconDescriptionData != null) {
                    iconDescription = (String) iconDescriptionData.getValue();
                } else {
                    iconDescription = null;
                }
            } else {
                iconDescription = null;
            }
            // Mask 0x3446 covers every input to the icon's visibility: PDF, sending, audio and
            // generic file, plus the model and invalidate bits.
            long isSendingFlags = dirtyFlags & 0x3446L;
            if (isSendingFlags != 0) {
                LiveData isSendingData;
                if (viewModel != null) {
                    isSendingData = viewModel.isSending();
                } else {
                    isSendingData = null;
                }
                updateLiveDataRegistration(2, isSendingData);
                // safeUnbox turns a null Boolean into false, so an unset LiveData counts as not
                // sending.
                isSending = ViewDataBinding.safeUnbox(isSendingData != null ? (Boolean) isSendingData.getValue() : null);
                if (isSendingFlags != 0) {
                    // 0x800000 marks sending and 0x400000 not sending. Only the not-sending bit
                    // leads to reading the PDF flag, since sending alone already makes the icon
                    // visible.
                    if (isSending) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                isSending = false;
            }
            long layoutFlags = dirtyFlags & 0x3000L;
            if (layoutFlags != 0) {
                boolean isOutgoing;
                if (viewModel != null) {
                    // isOutgoing is a plain getter, not LiveData. It is read only on a new model
                    // or a full invalidate (mask 0x3000), and later changes to it are not
                    // observed.
                    isOutgoing = viewModel.isOutgoing();
                } else {
                    isOutgoing = false;
                }
                if (layoutFlags != 0) {
                    if (isOutgoing) {
                        dirtyFlags |= 0x8000L | 0x80000000L | 137438953472L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x40000000L | 68719476736L;
                    }
                }
                // outgoing bubbles get no fixed small size
                thumbnailSize = isOutgoing ? 0.0F : thumbnailImage.getResources().getDimension(R.dimen.chat_message_small_bubble_file_size);
                // Example: for an incoming message, all three views receive the
                // chat_message_small_bubble_file_size dimension in pixels; for an outgoing one,
                // setLayoutSize receives 0.0.
                iconSize = isOutgoing ? 0.0F : fileIcon.getResources().getDimension(R.dimen.chat_message_small_bubble_file_size);
                previewSize = isOutgoing ? 0.0F : previewImage.getResources().getDimension(R.dimen.chat_message_small_bubble_file_size);
            } else {
                // thumbnailSize keeps its 0.0 initializer here; none of the three sizes are
                // applied unless mask 0x3000 is set.
                previewSize = 0.0F;
                iconSize = 0.0F;
            }
            long fileNameVisibleFlags = dirtyFlags & 0x3008L;
            if (fileNameVisibleFlags != 0) {
                LiveData fileNameVisibleData;
                if (viewModel != null) {
                    fileNameVisibleData = viewModel.isFileNameVisible();
                } else {
                    fileNameVisibleData = null;
                }
                updateLiveDataRegistration(3, fileNameVisibleData);
                boolean isFileNameVisible = ViewDataBinding.safeUnbox(fileNameVisibleData != null ? (Boolean) fileNameVisibleData.getValue() : null);
                if (fileNameVisibleFlags != 0) {
                    dirtyFlags |= isFileNameVisible ? 33554432L : 16777216L;
                }
                // GONE rather than INVISIBLE, so a hidden name takes no space in the bubble.
                fileNameVisibility = isFileNameVisible ? View.VISIBLE : View.GONE;
            } else {
                fileNameVisibility = 0;
            }
            // Mask 0x3252 covers every input to the icon drawable: PDF, video, audio and picture,
            // plus the model and invalidate bits.
            long isVideoFlags = dirtyFlags & 0x3252L;
            if (isVideoFlags != 0) {
                LiveData isVideoData;
                if (viewModel != null) {
                    isVideoData = viewModel.isVideo();
                } else {
                    isVideoData = null;
                }
                updateLiveDataRegistration(4, isVideoData);
                isVideo = ViewDataBinding.safeUnbox(isVideoData != null ? (Boolean) isVideoData.getValue() : null);
                if (isVideoFlags != 0) {
                    if (isVideo) {
                        // 0x10000 (not video) is the bit later steps test before considering the
                        // picture drawable, because a video icon replaces any other.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    dirtyFlags |= isVideo ? 524288L : 262144L;
                }
                // Example: with isVideo false and bit 0x10 dirty, both thumbnails become GONE;
                // with isVideo true they become VISIBLE. The VISIBLE computed while 0x3010 is
                // clear is never applied, since the apply step tests that same mask.
                if ((dirtyFlags & 0x3010L) != 0 && !isVideo) {
                    videoVisibility = View.GONE;
                } else {
                    videoVisibility = View.VISIBLE;
                }
            } else {
                videoVisibility = 0;
                isVideo = false;
            }
            long fileSizeVisibleFlags = dirtyFlags & 0x3020L;
            if (fileSizeVisibleFlags != 0) {
                LiveData fileSizeVisibleData;
                if (viewModel != null) {
                    fileSizeVisibleData = viewModel.isFileSizeVisible();
                } else {
                    fileSizeVisibleData = null;
                }
                updateLiveDataRegistration(5, fileSizeVisibleData);
                boolean isFileSizeVisible = ViewDataBinding.safeUnbox(fileSizeVisibleData != null ? (Boolean) fileSizeVisibleData.getValue() : null);
                if (fileSizeVisibleFlags != 0) {
                    dirtyFlags |= isFileSizeVisible ? 8589934592L : 4294967296L;
                }
                fileSizeVisibility = isFileSizeVisible ? View.VISIBLE : View.GONE;
            } else {
                fileSizeVisibility = 0;
            }
            // One file path feeds both the picture loader and the video preview loader.
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData filePathData;
                if (viewModel != null) {
                    filePathData = viewModel.getFilePath();
                } else {
                    filePathData = null;
                }
                updateLiveDataRegistration(7, filePathData);
                if (filePathData != null) {
                    filePath = (String) filePathData.getValue();
                } else {
                    filePath = null;
                }
            } else {
                filePath = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData fileSizeData;
                if (viewModel != null) {
                    fileSizeData = viewModel.getFileSize();
                } else {
                    fileSizeData = null;
                }
                updateLiveDataRegistration(8, fileSizeData);
                if (fileSizeData != null) {
                    fileSize = (String) fileSizeData.getValue();
                } else {
                    fileSize = null;
                }
            } else {
                fileSize = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    isPictureData = viewModel.isPicture();
                } else {
                    isPictureData = null;
                }
                updateLiveDataRegistration(9, isPictureData);
                if (isPictureData != null) {
                    isPictureValue = (Boolean) isPictureData.getValue();
                } else {
                    isPictureValue = null;
                }
                isPicture = ViewDataBinding.safeUnbox(isPictureValue);
                // The not-picture bit 0x4000000 is set only together with the not-video bit, so
                // the PDF drawable is considered only for files that are neither video nor
                // picture.
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (isPicture) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    dirtyFlags |= isPicture ? 34359738368L : 17179869184L;
                }
                previewVisibility = isPicture ? View.VISIBLE : View.GONE;
            } else {
                isPictureValue = null;
                isPictureData = null;
                isPicture = false;
                previewVisibility = 0;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData fileNameData;
                if (viewModel != null) {
                    fileNameData = viewModel.getFileName();
                } else {
                    fileNameData = null;
                }
                updateLiveDataRegistration(11, fileNameData);
                if (fileNameData != null) {
                    fileName = (String) fileNameData.getValue();
                } else {
                    fileName = null;
                }
            } else {
                fileName = null;
            }
        } else {
            previewSize = 0.0F;
            iconSize = 0.0F;
            thumbnailSize = 0.0F;
            fileName = null;
            fileSize = null;
            filePath = null;
            isPictureValue = null;
            isPictureData = null;
            iconDescription = null;
            previewVisibility = 0;
            isSending = false;
            fileSizeVisibility = 0;
            fileNameVisibility = 0;
            videoVisibility = 0;
            isVideo = false;
            isPicture = false;
        }
        Boolean isPdfValue;
        boolean isPdf;
        LiveData isPdfData;
        // Second stage, driven by branch bits rather than change bits: 0x400000 (not sending) and
        // 0x10000 (not video).
        if ((dirtyFlags & 0x410000L) != 0) {
            // PDF is read here only when not sending, because sending by itself already decides
            // that the icon shows.
            if ((dirtyFlags & 0x400000L) != 0) {
                if (viewModel != null) {
                    isPdfData = viewModel.isPdf();
                } else {
                    isPdfData = null;
                }
                updateLiveDataRegistration(1, isPdfData);
                if (isPdfData != null) {
                    isPdfValue = (Boolean) isPdfData.getValue();
                } else {
                    isPdfValue = null;
                }
                isPdf = ViewDataBinding.safeUnbox(isPdfValue);
                // 0x80000000000 marks PDF and 0x40000000000 not PDF. The not-PDF bit leads to the
                // audio-or-plain-file drawable.
                if ((dirtyFlags & 0x4000000L) != 0) {
                    if (isPdf) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            } else {
                isPdfData = null;
                isPdfValue = null;
                isPdf = false;
            }
            // isPicture is read again because the not-video bit can be set in this pass without
            // the first picture block having run. Example: isVideo turns false, so bit 0x10 is
            // dirty and 0x10000 is set, but 0x3200 is clear, so the picture flag is read only
            // here. With a null model it falls back to the LiveData and value captured earlier.
            long notVideoFlags = dirtyFlags & 0x10000L;
            if (notVideoFlags != 0) {
                LiveData pictureData = viewModel != null ? viewModel.isPicture() : isPictureData;
                updateLiveDataRegistration(9, pictureData);
                isPicture = ViewDataBinding.safeUnbox(pictureData != null ? (Boolean) pictureData.getValue() : isPictureValue);
                if (notVideoFlags != 0) {
                    if (isPicture) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    dirtyFlags |= isPicture ? 34359738368L : 17179869184L;
                }
            }
        } else {
            isPdfData = null;
            isPdfValue = null;
            isPdf = false;
        }
        // True when sending, otherwise equal to the PDF flag. Its false bit 0x10000000 is what
        // leads to reading the audio flag.
        long sendingOrPdfFlags = dirtyFlags & 0x3446L;
        boolean isSendingOrPdf;
        if (sendingOrPdfFlags != 0) {
            if (isSending) {
                isSendingOrPdf = true;
            } else {
                isSendingOrPdf = isPdf;
            }
            if (sendingOrPdfFlags != 0) {
                if (isSendingOrPdf) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            isSendingOrPdf = false;
        }
        LiveData isAudioData;
        Boolean isAudioValue;
        boolean isSendingPdfOrAudio;
        if ((dirtyFlags & 0x14000000L) != 0) {
            // The PDF flag is read again when the not-picture bit was set only after the first PDF
            // read, so the PDF drawable bits still get decided this pass.
            long pdfFlags = dirtyFlags & 0x4000000L;
            if (pdfFlags != 0) {
                if (viewModel != null) {
                    isPdfData = viewModel.isPdf();
                }
                updateLiveDataRegistration(1, isPdfData);
                isPdf = ViewDataBinding.safeUnbox(isPdfData != null ? (Boolean) isPdfData.getValue() : isPdfValue);
                if (pdfFlags != 0) {
                    if (isPdf) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (viewModel != null) {
                    isAudioData = viewModel.isAudio();
                } else {
                    isAudioData = null;
                }
                updateLiveDataRegistration(6, isAudioData);
                if (isAudioData != null) {
                    isAudioValue = (Boolean) isAudioData.getValue();
                } else {
                    isAudioValue = null;
                }
                // At this point the variable holds just the audio flag; the step below widens it
                // to sending, PDF or audio.
                isSendingPdfOrAudio = ViewDataBinding.safeUnbox(isAudioValue);
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    dirtyFlags |= isSendingPdfOrAudio ? 2097152L : 1048576L;
                }
            } else {
                isAudioData = null;
                isAudioValue = null;
                isSendingPdfOrAudio = false;
            }
        } else {
            isAudioData = null;
            isAudioValue = null;
            isSendingPdfOrAudio = false;
        }
        // True if sending or PDF, otherwise the audio value read above. Its false bit 0x4000000000
        // (none of the three) is the only route to reading the generic-file flag.
        long sendingPdfOrAudioFlags = dirtyFlags & 0x3446L;
        if (sendingPdfOrAudioFlags != 0) {
            if (isSendingOrPdf) {
                isSendingPdfOrAudio = true;
            }
            if (sendingPdfOrAudioFlags != 0) {
                if (isSendingPdfOrAudio) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            isSendingPdfOrAudio = false;
        }
        // With the not-PDF bit set, the base drawable is file_audio for audio and the plain file
        // icon otherwise. Audio is re-read because the block above skips it when sending: for a
        // sending audio file, this read is what picks file_audio.
        long notPdfFlags = dirtyFlags & 0x40000000000L;
        Drawable fileIconDrawable;
        if (notPdfFlags != 0) {
            if (viewModel != null) {
                isAudioData = viewModel.isAudio();
            }
            updateLiveDataRegistration(6, isAudioData);
            boolean isAudio = ViewDataBinding.safeUnbox(isAudioData != null ? (Boolean) isAudioData.getValue() : isAudioValue);
            if (notPdfFlags != 0) {
                dirtyFlags |= isAudio ? 2097152L : 1048576L;
            }
            Context drawableContext;
            int drawableId;
            if (isAudio) {
                drawableContext = fileIcon.getContext();
                drawableId = R.drawable.file_audio;
            } else {
                drawableContext = fileIcon.getContext();
                drawableId = R.drawable.file;
            }
            fileIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(drawableContext, drawableId);
        } else {
            fileIconDrawable = null;
        }
        boolean showFileIcon;
        // The generic-file flag only matters when the file is not sending, PDF or audio, so it is
        // read only under that bit.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            LiveData isGenericFileData;
            if (viewModel != null) {
                isGenericFileData = viewModel.isGenericFile();
            } else {
                isGenericFileData = null;
            }
            updateLiveDataRegistration(10, isGenericFileData);
            showFileIcon = ViewDataBinding.safeUnbox(isGenericFileData != null ? (Boolean) isGenericFileData.getValue() : null);
        } else {
            showFileIcon = false;
        }
        long fileIconFlags = dirtyFlags & 0x3446L;
        int fileIconVisibility;
        // Example: a sending video with isGenericFile false gets showFileIcon true from sending,
        // so the icon is VISIBLE. A picture that is not sending, PDF, audio or generic file gets
        // GONE.
        if (fileIconFlags != 0) {
            if (isSendingPdfOrAudio) {
                showFileIcon = true;
            }
            if (fileIconFlags != 0) {
                dirtyFlags |= showFileIcon ? 2199023255552L : 1099511627776L;
            }
            fileIconVisibility = showFileIcon ? View.VISIBLE : View.GONE;
        } else {
            fileIconVisibility = 0;
        }
        // Precedence is built by overrides: PDF replaces the audio or plain choice, picture
        // replaces that, and video replaces everything in the final step. Example: a non-video,
        // non-picture PDF gets file_pdf here, and the next block keeps it. Clearing the drawable
        // when the branch bit is missing leaves room for the picture or video icon chosen later.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (isPdf) {
                fileIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(fileIcon.getContext(), R.drawable.file_pdf);
            }
        } else {
            fileIconDrawable = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (isPicture) {
                fileIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(fileIcon.getContext(), R.drawable.file_picture);
            }
        } else {
            fileIconDrawable = null;
        }
        long drawableFlags = dirtyFlags & 0x3252L;
        // Applied only under mask 0x3252; a video gets file_video whatever the other flags say.
        Drawable iconDrawable = drawableFlags != 0 ? (isVideo ? androidx.appcompat.content.res.AppCompatResources.getDrawable(fileIcon.getContext(), R.drawable.file_video) : fileIconDrawable) : null;
        if ((dirtyFlags & 0x3000L) != 0) {
            // Sizes are pushed only on a new model or a full invalidate, matching the only times
            // isOutgoing is read.
            BindingAdapters.setLayoutSize(this.previewImage, previewSize);
            BindingAdapters.setLayoutSize(this.thumbnailImage, thumbnailSize);
            BindingAdapters.setLayoutSize(this.fileIcon, iconSize);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            BindingAdapters.loadImage(this.previewImage, filePath);
            BindingAdapters.loadVideoPreview(this.thumbnailImage, filePath);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.previewImage.setVisibility(previewVisibility);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // A constant, set only by the 0x2000 bit; the constructor's invalidateAll ensures it
            // is applied on the first pass.
            BindingAdapters.setScaleType(this.previewImage, ImageView.ScaleType.CENTER_CROP);
            BindingAdapters.setScaleType(this.thumbnailImage, ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Both thumbnail views share the single video visibility.
            this.thumbnailImage.setVisibility(videoVisibility);
            this.secondaryThumbnail.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.fileNameText.setVisibility(fileNameVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, fileName);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.fileSizeText.setVisibility(fileSizeVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeText, fileSize);
        }
        // The content description is applied only when the build SDK level is at least 4.
        if ((dirtyFlags & 0x3001L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.fileIcon.setContentDescription(iconDescription);
        }
        if (drawableFlags != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fileIcon, iconDrawable);
        }
        if ((dirtyFlags & 0x3446L) != 0) {
            // GONE unless the file is sending, PDF, audio or generic.
            this.fileIcon.setVisibility(fileIconVisibility);
        }
    }
}
