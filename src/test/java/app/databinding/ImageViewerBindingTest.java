/*
 * Writes a small PNG to a temporary file, wraps its path in a core Content and gives it to
 * PhotoHandler, which is then bound to the image viewer layout. The photo has no image until the
 * model is set and the looper idles. A click on the photo sets immersive to true and hides the
 * overlay container. Setting immersive back to false shows the overlay again.
 */
package app.databinding;

import static app.databinding.Bindings.find;
import static app.databinding.Bindings.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.taltario.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.linphone.core.Content;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.textviewer.PhotoHandler;

/** The image viewer bound to its view model: the content's image is shown, a click on it switches full screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerBindingTest {
    /**
     * The rule deletes its folder after each test, so the image file exists only for this run.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheContentImageAndAClickTogglesFullScreen() throws Exception {
        File image = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4 by 4 ARGB bitmap is enough to give a decodable file; PNG is lossless, so the
            // quality value of 100 does not change the output.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Content content = org.linphone.core.Factory.instance().createContent();
        content.setFilePath(image.getPath());
        PhotoHandler viewModel = new PhotoHandler(content);

        FragmentHolderBinding binding = Bindings.inflate(R.layout.file_image_viewer_fragment);
        PhotoView photo = find(binding.getRoot(), PhotoView.class);
        // The view has no drawable before the model is set, so the non-null check afterwards shows
        // that the binding loaded the file.
        assertNull(photo.getDrawable());
        binding.setViewModel(viewModel);
        idle();
        assertNotNull(photo.getDrawable());

        FragmentContainerView overlay = find(binding.getRoot(), FragmentContainerView.class);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The click reaches the model through the binding, and idling lets the immersive change
        // reach the overlay's visibility.
        photo.performClick();
        idle();
        assertEquals(Boolean.TRUE, viewModel.getImmersive().getValue());
        assertEquals(View.GONE, overlay.getVisibility());

        // Writing the LiveData directly instead of clicking shows that the visibility follows the
        // model value in both directions.
        viewModel.getImmersive().setValue(false);
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }
}
