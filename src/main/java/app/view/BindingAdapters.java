package app.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** The app's own binding adapters: static helpers the bindings call to put a value into a view. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows the image file at path (nothing for no path or an unreadable file). */
    public static void loadImage(ImageView view, String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
