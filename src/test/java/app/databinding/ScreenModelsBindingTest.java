/*
 * Binds three screens to their real view models over a core started by Device, and checks data
 * flow in both directions and the routing of listeners. The status bar test stores a number in
 * prefs, then pushes a balance, a registration state and a badge count, and reads the combined
 * label, the title and the subtitle. The dialer test checks that the number field follows the
 * model and writes typed text back, and that the call button is enabled once a number is entered.
 * The contact detail tests check the name, the organisation and the number fallback, and the views
 * shown for the chat and waiting states.
 */
package app.databinding;

import static app.databinding.Bindings.find;
import static app.databinding.Bindings.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.Device;
import org.linphone.LinphoneApplication;
import org.linphone.activities.main.dialer.viewmodels.DialerViewModel;
import org.linphone.activities.main.viewmodels.StatusViewModel;
import org.linphone.core.Core;
import org.linphone.core.Friend;
import org.linphone.core.RegistrationState;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatViewModel;
import contactviewmodels.ContactViewModel;

/**
 * The status bar, the dialer and the contact detail bound to their real view models over the app's
 * VoIP core: a model change shows, a click reaches its listener, an edit reaches the model.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenModelsBindingTest {
    /**
     * One core per test instance, started by Device; the contact tests create their friends on it.
     */
    private final Core core = Device.INSTANCE.startCore();
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void statusBarShowsNumberBalanceStateAndCallsAndPassesClicks() {
        LinphoneApplication app = (LinphoneApplication) RuntimeEnvironment.getApplication();
        // Stored before StatusViewModel is built from the same prefs; the label later shows this
        // number.
        app.getTelzPrefs().putString("userNumber", "+15550001111");
        StatusViewModel viewModel = new StatusViewModel(app.getTelzPrefs());
        StatusBindingBase binding = Bindings.inflate(R.layout.status_fragment);
        binding.setStatusViewModel(viewModel);
        binding.setClickListener(view -> clicks.add("dialer"));
        binding.setSecondClickListener(view -> clicks.add("refresh"));
        idle();
        // Before any update, the title reads "Not connected" and the badge subtitle is hidden.
        assertEquals("Not connected", binding.statusTitle.getText().toString());
        assertEquals(View.GONE, binding.statusSubtitle.getVisibility());

        viewModel.updateFromEvent(0.5);
        viewModel.updateRegistrationState(RegistrationState.Ok);
        viewModel.getBadgeCount().setValue(2);
        idle();
        // The label joins the stored number and the balance 0.5 with a middle dot, and a badge
        // count of 2 shows as the text "2" with the subtitle visible.
        assertEquals("+15550001111 · 0.5", binding.statusLabel.getText().toString());
        assertEquals("Connected", binding.statusTitle.getText().toString());
        assertEquals("2", binding.statusSubtitle.getText().toString());
        assertEquals(View.VISIBLE, binding.statusSubtitle.getVisibility());

        // The icon goes to the first listener, while the badge and the title both go to the
        // second, so the expected order is dialer, refresh, refresh.
        binding.statusIcon.performClick();
        binding.statusBadge.performClick();
        binding.statusTitle.performClick();
        assertEquals(List.of("dialer", "refresh", "refresh"), clicks);
    }

    @Test
    public void dialerNumberFieldIsTwoWayAndItsButtonsReachTheirListeners() {
        DialerViewModel viewModel = new DialerViewModel();
        DialerBindingBase binding = Bindings.inflate(R.layout.dialer_fragment);
        binding.setViewModel(viewModel);
        binding.setAcceptListener(view -> clicks.add("accept"));
        binding.setDeclineListener(view -> clicks.add("decline"));
        binding.setTransferListener(view -> clicks.add("transfer"));
        idle();
        // The controls are taken by position: 0 is clear, 1 is call and 3 is transfer, while
        // backspace is the root's third child.
        View clear = binding.controlsLayout.getChildAt(0);
        View call = binding.controlsLayout.getChildAt(1);
        View backspace = ((ViewGroup) binding.rootView).getChildAt(2);
        View transfer = binding.controlsLayout.getChildAt(3);
        assertTrue(binding.keypadButton.isEnabled());
        // With no number entered, the call button starts disabled while the keypad button is
        // enabled.
        assertFalse(call.isEnabled());

        viewModel.getEnteredUri().setValue("+4477");
        idle();
        assertEquals("+4477", binding.numberEdit.getText().toString());
        assertTrue(call.isEnabled());

        // The model already holds the typed text before any idle, so the write back happens during
        // setText itself.
        binding.numberEdit.setText("+44770");
        assertEquals("+44770", viewModel.getEnteredUri().getValue());

        // Call reaches the accept listener, backspace reaches the decline listener and transfer
        // reaches the transfer listener, in that order.
        call.performClick();
        backspace.performClick();
        transfer.performClick();
        assertEquals(List.of("accept", "decline", "transfer"), clicks);

        // After the clear click and an idle, the field shows an empty string.
        clear.performClick();
        idle();
        assertEquals("", binding.numberEdit.getText().toString());
    }

    /**
     * Sets the handler before the model, then idles once so both are bound before the caller reads
     * any views.
     */
    private ChoiceListBinding contactDetail(Friend friend, ChatViewModel handler) {
        ChoiceListBinding binding = Bindings.inflate(R.layout.contact_detail_fragment);
        binding.setHandler(handler);
        binding.setViewModel(new ContactViewModel(friend));
        idle();
        return binding;
    }

    /**
     * The name is the first TextView found, depth first, in the container's second child; the
     * organisation is the second child of that same group.
     */
    private static TextView nameText(ChoiceListBinding binding) {
        return find(binding.container.getChildAt(1), TextView.class);
    }

    @Test
    public void contactDetailShowsTheContactFollowsTheChatAndWaitStatesAndPassesClicks() {
        Friend friend = core.createFriend();
        friend.setName("Alice");
        friend.setOrganization("Acme");
        friend.addPhoneNumber("+447700900123");
        ChatViewModel handler = new ChatViewModel();
        ChoiceListBinding binding = contactDetail(friend, handler);
        binding.setOnAddClickListener(view -> clicks.add("add"));
        binding.setOnBackClickListener(view -> clicks.add("back"));
        idle();
        ViewGroup names = (ViewGroup) binding.container.getChildAt(1);
        View first = binding.container.getChildAt(2);
        View second = binding.container.getChildAt(3);
        View waiting = ((ViewGroup) binding.getRoot()).getChildAt(2);
        assertEquals("Alice", nameText(binding).getText().toString());
        assertEquals("Acme", ((TextView) names.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, names.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, first.getVisibility());
        // The add button and the waiting view both start hidden; enabling chat on the handler and
        // marking the contact as called then shows both.
        assertEquals(View.GONE, binding.addButton.getVisibility());
        assertEquals(View.GONE, waiting.getVisibility());

        handler.getChatEnabled().setValue(true);
        binding.getViewModel().setCalled(true);
        idle();
        assertEquals(View.VISIBLE, binding.addButton.getVisibility());
        assertEquals(View.VISIBLE, waiting.getVisibility());

        // The first and second container children carry the add and back listeners respectively.
        first.performClick();
        second.performClick();
        assertEquals(List.of("add", "back"), clicks);
    }

    @Test
    public void contactWithoutANameShowsItsFirstNumber() {
        Friend friend = core.createFriend();
        friend.addPhoneNumber("+447700900123");
        // A friend with no name shows its first phone number in the name view instead.
        assertEquals("+447700900123", nameText(contactDetail(friend, new ChatViewModel())).getText().toString());
    }
}
