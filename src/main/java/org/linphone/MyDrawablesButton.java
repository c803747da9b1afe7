/*
 * Button that reads four compound drawables from layout attributes and attaches them. Below
 * Lollipop it resolves them through AppCompat resources, so vector drawables load on older
 * platforms too.
 */
package org.linphone;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.RestrictTo;
import androidx.core.widget.TextViewCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MyDrawablesButton extends AppCompatButton {
    public MyDrawablesButton(Context context) {
        super(context);
    }

    public MyDrawablesButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSupportVectorDrawablesAttrs(attrs);
    }

    public MyDrawablesButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSupportVectorDrawablesAttrs(attrs);
    }

    private void initSupportVectorDrawablesAttrs(AttributeSet attrs) {
        // The context-only constructor never calls this, and a null attribute set returns early;
        // in both cases no drawables are set here.
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext()
                .obtainStyledAttributes(attrs, com.firebase.ui.auth.R.styleable.SupportVectorDrawablesButton);
        final int currentApiVersion = Build.VERSION.SDK_INT;
        Drawable left, right, top, bottom;
        // Styleable indexes map 0 to bottom, 1 to right, 2 to left and 3 to top. Before Lollipop
        // each is read as a resource id, where -1 means the attribute is absent and that side
        // stays empty.
        if(currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            left = a.getDrawable(2);
            right = a.getDrawable(1);
            top = a.getDrawable(3);
            bottom = a.getDrawable(0);
        } else {
            int leftId = a.getResourceId(2, -1);
            int rightId = a.getResourceId(1, -1);
            int topId = a.getResourceId(3, -1);
            int bottomId = a.getResourceId(0, -1);

            left = leftId != -1 ? AppCompatResources.getDrawable(getContext(), leftId) : null;
            right = rightId != -1 ? AppCompatResources.getDrawable(getContext(), rightId) : null;
            top = topId != -1 ? AppCompatResources.getDrawable(getContext(), topId) : null;
            bottom = bottomId != -1 ? AppCompatResources.getDrawable(getContext(), bottomId) : null;
        }

        // The relative setter takes start, top, end and bottom, so left and right act as start and
        // end and swap in right-to-left layouts. The TypedArray is recycled only after every
        // drawable has been read.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, left, top, right, bottom);
        a.recycle();
    }
}
