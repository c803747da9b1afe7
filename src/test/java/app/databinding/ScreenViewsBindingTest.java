/*
 * Inflates layouts whose bindings only hold views, and checks each field by identity against
 * findViewById on the same root, so a field wired to the wrong ID fails. The credit screen test
 * also adds one selector button to its button group and checks that clicking it makes that button
 * the checked one. The rating dialog is inflated through its binding's own inflate under the app
 * theme. The list header test sets its text and runs the pending binding at once.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bindings whose screens only reach their views: made from their layouts, each field holds the view
 * the screen uses under that name.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenViewsBindingTest {
    @Test
    public void smsCodeScreenHoldsCodeFieldButtonsAndTexts() {
        // Made through Bindings.inflate, so the layout is inflated under the app theme, with a
        // resumed owner and one binding pass already run.
        InputFormBinding binding = Bindings.inflate(R.layout.sms_code_fragment);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.smsCode), binding.smsCode);
        assertSame(root.findViewById(R.id.btnContinue), binding.btnContinue);
        assertSame(root.findViewById(R.id.btnRetry), binding.btnRetry);
        assertSame(root.findViewById(R.id.backBtn), binding.backBtn);
        // The field names differ from the IDs: hintText holds the textTimer view and errorText
        // holds the textPhone view.
        assertSame(root.findViewById(R.id.textTimer), binding.hintText);
        assertSame(root.findViewById(R.id.textPhone), binding.errorText);
    }

    @Test
    public void callCodeScreenHoldsCodeFieldTimerAndBack() {
        BaseVerifyCodeBinding binding = Bindings.inflate(R.layout.call_code_fragment);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.smsCode), binding.smsCode);
        // Here the same textTimer ID is held under the name timerText.
        assertSame(root.findViewById(R.id.textTimer), binding.timerText);
        assertSame(root.findViewById(R.id.btnBack), binding.btnBack);
    }

    @Test
    public void webPageScreenHoldsWebViewTitleAndListTabs() {
        WebContentBinding binding = Bindings.inflate(R.layout.webview_fragment);
        View root = binding.getRoot();
        // Each of the nine fields must be the very view found under its ID.
        assertSame(root.findViewById(R.id.webView), binding.webView);
        assertSame(root.findViewById(R.id.mTitle), binding.mTitle);
        assertSame(root.findViewById(R.id.mBackPressed), binding.mBackPressed);
        assertSame(root.findViewById(R.id.mClear), binding.mClear);
        assertSame(root.findViewById(R.id.callsBtn), binding.callsBtn);
        assertSame(root.findViewById(R.id.phonesBtn), binding.phonesBtn);
        assertSame(root.findViewById(R.id.callsLine), binding.callsLine);
        assertSame(root.findViewById(R.id.paymentsLine), binding.paymentsLine);
        assertSame(root.findViewById(R.id.line), binding.line);
    }

    @Test
    public void creditScreenHoldsButtonGroupWithSelectorButtons() {
        ActionGroupBinding binding = Bindings.inflate(R.layout.iap_preview_new_fragment);
        View root = binding.getRoot();
        // The layout builds the CreditBinding subclass, while the fields are read through the
        // declared ActionGroupBinding type.
        assertTrue(binding instanceof CreditBinding);
        assertSame(root.findViewById(R.id.credit_group), binding.materialGroup);
        assertSame(root.findViewById(R.id.btnContinue), binding.actionButton);
        assertSame(root.findViewById(R.id.inapp_back), binding.icon);
        assertSame(root.findViewById(R.id.loadingView), binding.loadingView);

        // The group is passed as parent so the button gets its layout params, but attach is false,
        // so it is added by hand on the next line.
        CreditSelectorButtonBinding credit = CreditSelectorButtonBinding.inflate(
                LayoutInflater.from(root.getContext()), binding.materialGroup, false);
        binding.materialGroup.addView(credit.button);
        // After one click, the group reports the added button's ID as its checked one.
        credit.button.performClick();
        assertEquals(credit.button.getId(), binding.materialGroup.getCheckedButtonId());
    }

    @Test
    public void ratingDialogHoldsStarsAndButtons() {
        // Bypasses Bindings, so there is no lifecycle owner and no looper run; the application is
        // wrapped in the app theme just as Bindings.inflate does.
        QualityDialogBinding binding = QualityDialogBinding.inflate(LayoutInflater.from(
                new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.btnOk), binding.okButton);
        assertSame(root.findViewById(R.id.btnCancel), binding.cancelButton);
        assertSame(root.findViewById(R.id.stars), binding.ratingBar);
    }

    @Test
    public void recordingsHeaderShowsItsLabel() {
        TextItemBindingBase header = Bindings.inflate(R.layout.generic_list_header);
        header.setText("Yesterday");
        // executePendingBindings runs the binding pass at once, in place of idling the looper.
        header.executePendingBindings();
        assertEquals("Yesterday", Bindings.find(header.getRoot(), TextView.class).getText().toString());
    }
}
