/*
 * Inflates two layouts through DataBindingUtil with an unthemed application inflater and checks
 * what the generated bindings expose. The first test compares each binding field by identity with
 * findViewById on the same root, so a field wired to another ID fails. The second test shows that
 * a listener set on the binding reaches the button only after the main looper has run the
 * scheduled rebind.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.taltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Bindings made from their layouts through DataBindingUtil: views land in their fields, bound listeners act. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * Uses the application context with no theme wrapper and sets no lifecycle owner, unlike
     * Bindings.inflate.
     */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void purchasePreviewHoldsEachViewFoundById() {
        // A null parent with attach false gives a detached root, so findViewById searches only
        // this layout's own tree.
        ProfileSummaryBinding binding = DataBindingUtil.inflate(inflater(), R.layout.inapp_purchase_preview_fragment, null, false);
        View root = binding.getRoot();

        // The layout builds the PurchaseDetailsBinding subclass, while the fields checked below
        // come from the declared type ProfileSummaryBinding.
        assertTrue(binding instanceof PurchaseDetailsBinding);
        assertSame(root.findViewById(R.id.btnContinue), binding.actionButton);
        assertSame(root.findViewById(R.id.inapp_back), binding.iconImage);
        assertSame(root.findViewById(R.id.netAmount), binding.titleText);
        assertSame(root.findViewById(R.id.netTitle), binding.subtitleText);
        assertSame(root.findViewById(R.id.purchase_details), binding.detailsLayout);
        assertSame(root.findViewById(R.id.top_bar), binding.rootLayout);
        assertSame(root.findViewById(R.id.totalAmount), binding.timeText);
        assertSame(root.findViewById(R.id.totalTitle), binding.dateText);
        assertSame(root.findViewById(R.id.transactionFeeAmount), binding.statusText);
        assertSame(root.findViewById(R.id.transactionFeeTitle), binding.phoneText);
        assertSame(root.findViewById(R.id.vatAmount), binding.emailText);
        assertSame(root.findViewById(R.id.vatInformation), binding.actionsLayout);
        assertSame(root.findViewById(R.id.vatPercentage), binding.noteText);
        assertSame(root.findViewById(R.id.vatTitle), binding.footerText);
    }

    @Test
    public void warningButtonPassesClickToListenerOnceBindingsRun() {
        WarningTextBindingBase binding = DataBindingUtil.inflate(inflater(), R.layout.warning_fragment, null, false);
        // The button is taken by position as the root's third child, so reordering the layout's
        // children moves it.
        View button = ((ViewGroup) binding.getRoot()).getChildAt(2);
        List<View> clicks = new ArrayList<>();

        binding.setOnActionClickListener(clicks::add);
        button.performClick();
        assertEquals(0, clicks.size()); // the rebind is only scheduled

        // Running the main looper lets the pending binding attach the listener; the second click
        // then passes the button itself, so the list holds exactly that one view.
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        assertEquals(List.of(button), clicks);
    }
}
