package app.databinding;

import static app.databinding.Bindings.find;
import static app.databinding.Bindings.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.taltario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.Device;
import org.linphone.core.Core;
import org.robolectric.RobolectricTestRunner;

import ge.NetworkSettingsViewModel;

/** The network settings screen bound to its view model: switches both ways, the SIP port row while random ports are off. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsBindingTest {
    private NetworkSettingsViewModel viewModel;
    private Core core;
    private ViewGroup rows;

    @Before
    public void bind() {
        core = Device.INSTANCE.startCore();
        viewModel = new NetworkSettingsViewModel();
        HeaderBinding binding = Bindings.inflate(R.layout.settings_network_fragment);
        binding.setItemModel(viewModel);
        idle();
        rows = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(1);
    }

    private SwitchMaterial switchOf(int row) {
        return find(rows.getChildAt(row), SwitchMaterial.class);
    }

    @Test
    public void switchesShowTheCoresSettingsAndFollowTheModel() {
        assertEquals("Use Wi-Fi only", find(rows.getChildAt(0), TextView.class).getText().toString());
        assertFalse(switchOf(0).isChecked());
        assertTrue(switchOf(1).isChecked());
        assertFalse(switchOf(2).isChecked());

        viewModel.wifiOnlyEnabled().setValue(true);
        idle();
        assertTrue(switchOf(0).isChecked());
    }

    @Test
    public void sipPortRowShowsWhileRandomPortsAreOffAndGivesTheCoreItsPort() {
        View portRow = rows.getChildAt(3);
        assertEquals(View.VISIBLE, portRow.getVisibility());
        EditText port = find(portRow, EditText.class);
        assertEquals("5060", port.getText().toString());

        port.setText("5070");
        port.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(Integer.valueOf(5070), viewModel.sipPort().getValue());
        assertEquals(5070, core.getTransports().getUdpPort());

        switchOf(2).performClick();
        idle();
        assertEquals(Boolean.TRUE, viewModel.randomPortsEnabled().getValue());
        assertEquals(View.GONE, portRow.getVisibility());
        assertEquals(-1, core.getTransports().getUdpPort());
    }
}
