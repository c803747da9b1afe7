/*
 * Lets the user pick a credit product from a row of toggle buttons and start a purchase, with
 * every decision left to a view model shared with the host activity. It sends PreviewCreatedEvent
 * once per fragment instance. After the view exists, it collects the view model's state to rebuild
 * the buttons and the loading indicator, and collects one-off effects to navigate, show dialogs or
 * finish the purchase. Checked buttons go back to the view model as SelectProductEvent through
 * buttonsIds, which maps each button's view id to its product id. The action button is enabled
 * whenever some button is checked and sends LoadProductsEvent when tapped.
 */
package org.linphone.activities.main.iap_new

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActionGroupBinding
import app.databinding.CreditSelectorButtonBinding
import iap.IapPreviewState
import iap.LoadProductsEvent
import iap.NavigatePreviewEffect
import iap.PreviewCreatedEvent
import iap.PurchaseCompletedEffect
import iap.PurchaseProductEvent
import iap.SelectProductEvent
import iap.ShowErrorCodeEffect
import iap.ShowErrorEffect
import iap.ShowNetworkErrorEffect
import iap.ShowPurchaseInProgressEffect
import iap.ShowResourceErrorEffect
import iap.ShowRetryEffect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.linphone.activities.NavigationHelper
import org.linphone.activities.main.iap_new.viewmodel.InAppPurchasePreviewNewViewModel
import app.payment.ui.PaymentDialogs

/**
 * Implements PaymentDialogs so its dialog calls can take this fragment as their host, as every
 * showErrorDialog, showRetryDialog and purchase-progress call below does.
 */
@AndroidEntryPoint
class InAppPurchasePreviewNew : Hilt_InAppPurchasePreviewNew<ActionGroupBinding>(), PaymentDialogs {
    override fun getLayoutId(): Int = R.layout.iap_preview_new_fragment

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and survives
     * the self-navigation done for NavigatePreviewEffect.
     */
    val vm: InAppPurchasePreviewNewViewModel by activityViewModels()

    /**
     * Keys are the view ids given to buttons in creditButton, and values are product ids. Entries
     * are added or overwritten on every rebuild and never removed, so the check listener can
     * resolve any id the group reports.
     */
    val buttonsIds = mutableMapOf<Int, String>()

    /**
     * Inflates with attachToParent false because setupButtons adds the view itself.
     */
    private fun creditButton(
        productId : String,
        group: MaterialButtonToggleGroup,
        text: String,
        buttonId: Int,
    ): MaterialButton {
        val dataBinding = CreditSelectorButtonBinding.inflate(
            layoutInflater,
            group,
            false,
        )
        // The root id and the map entry must use the same buttonId, because the toggle group
        // reports that id as checkedId and setupButtons checks the button by it.
        dataBinding.root.id = buttonId
        buttonsIds[buttonId] = productId
        return dataBinding.button.apply {
            this.text = text
        }
    }

    /**
     * Chooses a string resource per response code and passes the code as its format argument, so
     * code 4 gives payment_failed_item_not_available formatted with 4, and any unlisted code such
     * as 9 falls to payment_failed_unknown_error. Every branch except code 1 shows a dialog whose
     * action calls openLink with the user number and that message.
     */
    fun handleErrors(responseCode: Int) {
        when (responseCode) {
            // Cancelled payment
            1 -> {
                val errorMessage = getString(R.string.canceled_payment)
                showErrorDialogOneButton(
                    this,
                    errorMessage,
                )
            }
            // Other payment errors
            -3 -> {
                val errorMessage = getString(R.string.payment_failed_service_timeout, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            -2 -> {
                val errorMessage = getString(R.string.payment_failed_feature_not_supported, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            -1 -> {
                val errorMessage = getString(R.string.payment_failed_disconnected, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            2 -> {
                val errorMessage = getString(R.string.payment_failed_billing_unavailable, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            3 -> {
                val errorMessage = getString(R.string.payment_failed_try_another_method, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            4 -> {
                val errorMessage = getString(R.string.payment_failed_item_not_available, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            5 -> {
                val errorMessage =  getString(R.string.payment_failed_developer_error, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            6 -> {
                val errorMessage = getString(R.string.payment_failed_generic_error, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            7 -> {
                val errorMessage = getString(R.string.payment_failed_already_own, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            8 -> {
                val errorMessage = getString(R.string.payment_failed_not_owned, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
            else -> {
                val errorMessage = getString(R.string.payment_failed_unknown_error, responseCode)
                showErrorDialog(
                    this,
                    errorMessage
                ) { openLink(vm.userNumber, errorMessage) }
            }
        }
    }

    /**
     * Each button is labelled with the product's localized price and gets the product's id as its
     * view id. Checking the selected product here also runs the listener set in onViewCreated,
     * which updates the action button's enabled state.
     */
    fun setupButtons(state: IapPreviewState) {
        val group = binding.materialGroup
        // The group is rebuilt from scratch on every state emission, so repeated emissions never
        // stack duplicate buttons; the chosen product's button is checked again.
        group.removeAllViews()
        state.products.forEach {
            group.addView(creditButton(it.productId, group, it.inPaymentCurrencyLocalized.price, it.id))
            if (it.productId == state.selectedProductId) group.check(it.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so returning to a fragment whose view was
        // destroyed and recreated does not send it again.
        vm.sendEvent(PreviewCreatedEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled state is recomputed from all checked ids, so unchecking the last button disables
        // the action button. Only checks send an event, and ids missing from buttonsIds are
        // ignored.
        binding.materialGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            val checkedCount: Int = group.getCheckedButtonIds().count()
            val checked = checkedCount > 0
            binding.actionButton.isEnabled = checked
            if (isChecked) {
                val productId = buttonsIds[checkedId]
                productId?.let {
                    vm.sendEvent(SelectProductEvent(it))
                }
            }
        }

        binding.icon.setOnClickListener {
            findNavController().popBackStack()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view falls below STARTED and relaunched when
            // it returns, so state is redrawn from the latest value after the view becomes visible
            // again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The handler never suspends, so each state is fully applied. The loading view
                    // is shown only while isLoading is true.
                    vm.state.collectLatest { state ->
                        setupButtons(state)
                        binding.loadingView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    vm.observeEffects().collect { effect ->
                        when (effect) {
                            NavigatePreviewEffect -> {
                                // Navigates to this same preview destination, using
                                // NavigationHelper options built from inAppPurchasePreviewFragment
                                // with true.
                                findNavController().navigate(
                                    R.id.action_global_inAppPurchasePreviewFragment, null,
                                    NavigationHelper.popUpToNavOptions(R.id.inAppPurchasePreviewFragment, true),
                                )
                            }
                            is ShowErrorEffect ->
                                showErrorDialog(this@InAppPurchasePreviewNew, effect.message) { openLink(vm.userNumber, effect.message) }
                            is ShowResourceErrorEffect -> {
                                val message = this@InAppPurchasePreviewNew.getString(effect.resId)
                                showErrorDialog(
                                    this@InAppPurchasePreviewNew,
                                    message
                                ) { openLink(vm.userNumber, message) }
                            }
                            ShowPurchaseInProgressEffect ->
                                setPurchaseInProgress(this@InAppPurchasePreviewNew)
                            is ShowRetryEffect -> {
                                // The retry callback sends PurchaseProductEvent carrying the
                                // effect's message.
                                showRetryDialog(
                                    this@InAppPurchasePreviewNew,
                                    effect.message
                                ) {
                                    vm.sendEvent(PurchaseProductEvent(effect.message))
                                }
                            }
                            is ShowErrorCodeEffect -> {
                                // Clears the progress state from ShowPurchaseInProgressEffect
                                // before the error dialog for the code is shown.
                                hideInProgress(this@InAppPurchasePreviewNew)
                                handleErrors(effect.code)
                            }
                            PurchaseCompletedEffect ->
                                purchaseCompleted(this@InAppPurchasePreviewNew)
                            ShowNetworkErrorEffect -> {
                                // Uses a fixed resource because this effect carries no message.
                                val message = this@InAppPurchasePreviewNew.getString(R.string.iap_config_network_error)
                                showErrorDialog(
                                    this@InAppPurchasePreviewNew,
                                    message
                                ) { openLink(vm.userNumber, message) }
                            }
                        }
                    }
                }
            }
        }
        binding.actionButton.setOnClickListener {
            // Only sends the event; the view model decides what follows, and the outcome comes
            // back through the state and effect collectors above.
            vm.sendEvent(LoadProductsEvent)
        }
    }
}
