/*
 * Checks that listeners set on two bindings land on the buttons their names say. On the about
 * screen, the support and website children each record their own label in click order. The contact
 * actions bar is bound to a CallActions over a started core. Clicking chat leaves the call count
 * at zero, while the call and video buttons each start one call.
 */
package app.databinding;

import static app.databinding.Bindings.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.taltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import actions.CallActions;

/** Buttons whose listeners were crossed over: each now does what it is named for. */
@RunWith(RobolectricTestRunner.class)
public class MendedSlipsBindingTest {
    @Test
    public void aboutSupportAndWebsiteButtonsReachTheirOwnListeners() {
        BaseAboutBinding binding = Bindings.inflate(R.layout.about_fragment);
        List<String> clicks = new ArrayList<>();
        // Distinct labels make any swap between the two listeners show up in the recorded order.
        binding.setSupportClickListener(view -> clicks.add("support"));
        binding.setWebsiteClickListener(view -> clicks.add("website"));
        // Bindings.inflate has already idled once; this second idle runs the rebind that setting
        // the listeners scheduled.
        idle();
        ViewGroup root = (ViewGroup) binding.getRoot();

        root.getChildAt(2).performClick(); // the support button
        root.getChildAt(3).performClick(); // the website button
        assertEquals(List.of("support", "website"), clicks);
    }

    @Test
    public void contactCallButtonsCallAndTheChatButtonDoesNot() {
        Core core = Factory.instance().createCoreWithConfig(Factory.instance().createConfigWithFactory(null, null), null);
        // Started before the binding exists, so the call buttons have a running core and
        // getCallsNb can count their calls.
        core.start();
        ContactActionsBindingBase binding = Bindings.inflate(R.layout.contact_actions);
        binding.setCallActions(new CallActions(core, Factory.instance().createAddress("sip:bob@example.org"), "Bob", true, true));
        idle();
        ViewGroup root = (ViewGroup) binding.getRoot();
        View call = root.getChildAt(2);
        View video = root.getChildAt(3);
        View chat = root.getChildAt(4);

        chat.performClick();
        // Counts after each click are chat 0, call 1, video 2, so each call button adds exactly
        // one call.
        assertEquals(0, core.getCallsNb());
        call.performClick();
        assertEquals(1, core.getCallsNb());
        video.performClick();
        assertEquals(2, core.getCallsNb());
    }
}
