package app.view;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltario.R;

import org.linphone.views.VoiceRecordProgressBar;

import app.address.AbstractAddressItem;
import app.models.ChatMessageData;
import app.search.SearchModel;
import settings.SettingItem;

import java.util.ArrayList;
import java.util.List;

/** The app's own binding adapters: static helpers the bindings call to put a value into a view. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the flag drawable of a country. */
    public static void setFlagImage(ImageView view, int flag) {
        view.setImageResource(flag);
    }

    /** Shows the image file at path (nothing for no path or an unreadable file). */
    public static void loadImage(ImageView view, String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        showBitmap(view, bitmap);
    }

    /** Shows a frame of the video file at path (nothing for no path or an unreadable file). */
    public static void loadVideoPreview(ImageView view, String path) {
        showBitmap(view, path == null ? null : ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
    }

    public static void loadVideoThumbnail(ImageView view, String path) {
        loadVideoPreview(view, path);
    }

    private static void showBitmap(ImageView view, Bitmap bitmap) {
        if (bitmap == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    /** Shows the drawable resource (nothing for 0). */
    public static void setIconResource(ImageView view, int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    public static void setIcon(ImageView view, int resId) {
        setIconResource(view, resId);
    }

    /** Tints the image with the colour resource (no tint for 0). */
    public static void setIconTint(ImageView view, int colorRes) {
        ImageViewCompat.setImageTintList(view,
                colorRes == 0 ? null : ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    public static void setScaleType(ImageView view, ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
    }

    /** Makes the view size x size pixels. */
    public static void setLayoutSize(View view, float size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) size;
        params.height = (int) size;
        view.setLayoutParams(params);
    }

    /** One cell (inflated from layout) per entry in the container; a cell that is a text shows the entry. */
    public static void setEntries(ViewGroup container, List<?> entries, int layout) {
        setEntries(container, entries, layout, null);
    }

    public static void setEntries(ViewGroup container, List<?> entries, int layout, View.OnLongClickListener longClickListener) {
        container.removeAllViews();
        if (entries == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (Object entry : entries) {
            View cell = inflater.inflate(layout, container, false);
            if (cell instanceof TextView) {
                ((TextView) cell).setText(String.valueOf(entry));
            }
            cell.setOnLongClickListener(longClickListener);
            container.addView(cell);
        }
    }

    /** Clips the view to its outline (the rounded background of a row or bubble). */
    public static void setBooleanAttribute(View view, boolean clip) {
        view.setClipToOutline(clip);
    }

    public static void setFlag(View view, boolean clip) {
        setBooleanAttribute(view, clip);
    }

    /** The recording's length, as the bar's maximum. */
    public static void setPrimaryMax(VoiceRecordProgressBar view, int max) {
        view.setMax(max);
    }

    /** The recorded part, shown as the bar's secondary progress. */
    public static void setSecondaryMax(VoiceRecordProgressBar view, int max) {
        view.setSecondaryProgress(max);
    }

    /** The played part. */
    public static void setRecordProgress(VoiceRecordProgressBar view, int position) {
        view.setProgress(position);
    }

    /** The bar's colour (a colour value; 0 keeps the theme's). */
    public static void setRecordColor(VoiceRecordProgressBar view, int color) {
        view.setProgressTintList(color == 0 ? null : ColorStateList.valueOf(color));
    }

    /** One cell per selected contact; a click on a cell takes that contact out of the search's selection. */
    public static void setSelectedContacts(ViewGroup container, List<?> selected, int layout, SearchModel searchModel) {
        setEntries(container, selected, layout);
        for (int i = 0; i < container.getChildCount(); i++) {
            Object contact = selected.get(i);
            container.getChildAt(i).setOnClickListener(view -> {
                ArrayList<Object> contacts = new ArrayList<>(searchModel.getSelectedContacts().getValue());
                contacts.remove(contact);
                searchModel.getSelectedContacts().setValue(contacts);
            });
        }
    }

    public static String getTextValue(TextView view) {
        return view.getText().toString();
    }

    /** Sets the text unless the field already shows it (so the cursor stays put while typing). */
    public static void setTextIfChanged(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Passes each edit of the field on to the binding's two-way listener. */
    public static void setTextChangedListener(TextView view, InverseBindingListener listener) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener);
    }

    public static void setTextAttrChanged(TextView view, InverseBindingListener listener) {
        setTextChangedListener(view, listener);
    }

    public static void setHint(TextView view, String hint) {
        view.setHint(hint);
    }

    public static void setFocusable(View view, boolean focusable) {
        view.setFocusable(focusable);
    }

    public static void setFocusableTouch(View view, boolean focusable) {
        view.setFocusableInTouchMode(focusable);
    }

    public static void setClickable(View view, boolean clickable) {
        view.setClickable(clickable);
    }

    /** Shows the field's text as dots (a password) or plainly. */
    public static void setPasswordDotsEnabled(TextView view, boolean dots) {
        view.setTransformationMethod(dots ? PasswordTransformationMethod.getInstance() : null);
    }

    public static void setImageSource(ImageView view, int resId) {
        setIconResource(view, resId);
    }

    public static void setImageResource(ImageView view, int resId) {
        setIconResource(view, resId);
    }

    public static void setImageTint(ImageView view, int colorRes) {
        setIconTint(view, colorRes);
    }

    public static void setViewFlag(View view, boolean clip) {
        setBooleanAttribute(view, clip);
    }

    /** The avatar's background (a drawable resource; nothing for 0). */
    public static void setAvatar(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /** A contact's avatar: the generic avatar picture, described by the contact's name. */
    private static void showAvatar(ImageView view, String name) {
        view.setImageResource(R.drawable.avatar);
        view.setContentDescription(name);
    }

    public static void setContactAvatar(ImageView view, app.models.ContactViewModel contact) {
        showAvatar(view, contact == null ? null : contact.getDisplayName().getValue());
    }

    public static void setContactAvatar(ImageView view, vd.MenuModel contact) {
        showAvatar(view, contact == null ? null : contact.getDisplayName().getValue());
    }

    public static void setContact(ImageView view, contactviewmodels.ContactViewModel contact) {
        showAvatar(view, contact == null ? null : contact.getDisplayName().getValue());
    }

    public static void setContactImage(ImageView view, app.models.ContactItemViewModel contact) {
        showAvatar(view, contact == null ? null : contact.getDisplayName().getValue());
    }

    public static void loadAvatar(ImageView view, AbstractAddressItem item) {
        showAvatar(view, item == null ? null : item.getDisplayName().getValue());
    }

    /** Selects the entry at index and hands each entry the user picks (its position) to the row's item. */
    public static void setSpinnerListener(Spinner spinner, int index, SettingItem item) {
        if (index >= 0 && spinner.getAdapter() != null && index < spinner.getAdapter().getCount()) {
            spinner.setSelection(index);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (item != null) {
                    item.onClicked(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public static void setSourceImageResource(ImageView view, int resId) {
        setIconResource(view, resId);
    }

    public static void loadAvatar(ImageView view, ChatMessageData message) {
        showAvatar(view, message == null ? null : message.getDisplayName().getValue());
    }

    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setLeftMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = (int) margin;
        view.setLayoutParams(params);
    }

    public static void setRightMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = (int) margin;
        view.setLayoutParams(params);
    }

    /** The view's gravity inside a linear or frame parent. */
    public static void setLayoutGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        view.setLayoutParams(params);
    }

    /** Places the view left of the view with id anchor in a relative parent (0 removes the rule). */
    public static void setLayoutToLeftOf(View view, int oldAnchor, int anchor) {
        setRelativeRule(view, RelativeLayout.LEFT_OF, anchor);
    }

    public static void setLayoutAlignLeft(View view, int oldAnchor, int anchor) {
        setRelativeRule(view, RelativeLayout.ALIGN_LEFT, anchor);
    }

    public static void setLayoutAlignRight(View view, int oldAnchor, int anchor) {
        setRelativeRule(view, RelativeLayout.ALIGN_RIGHT, anchor);
    }

    private static void setRelativeRule(View view, int verb, int anchor) {
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.addRule(verb, anchor);
            view.setLayoutParams(params);
        }
    }
}
