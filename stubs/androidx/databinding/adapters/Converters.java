package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for androidx.databinding.adapters.Converters (no registry serves the data-binding runtime): a
 * colour bound where a Drawable is expected becomes a ColorDrawable.
 */
public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
