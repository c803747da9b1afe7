package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.databinding.ViewDataBinding;

import com.taltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app that is tagged as a binding layout inflates through the layout table into
 * its binding, which maps its views and runs a first pass without a model.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryBindingLayoutTest {
    @Test
    public void eachBindingLayoutInflatesIntoItsBindingAndBinds() throws Exception {
        List<String> bound = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            String tag = rootTag(layoutId);
            if (tag == null || !tag.startsWith("layout/")) {
                continue;
            }
            assertEquals("layout/" + field.getName() + "_0", tag);
            ViewDataBinding binding = Bindings.inflate(layoutId);
            assertNotNull(field.getName(), binding);
            binding.executePendingBindings();
            bound.add(field.getName());
        }
        assertTrue(bound.toString(), bound.size() > 20);
    }

    /** The root's android:tag, or null (also for the library layouts this build leaves out). */
    private static String rootTag(int layoutId) throws Exception {
        if (layoutId == 0) {
            return null;
        }
        try (XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getLayout(layoutId)) {
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                    return null;
                }
            }
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
