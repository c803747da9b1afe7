/*
 * Shows account status and credit balance through StatusViewModel and keeps them current from
 * events. LoginViewModel's event stream feeds the balance, and the shared view model's
 * account-removed event updates the registration state. Both view models are scoped to the
 * activity, so other screens see the same instances. Clicks either show the dialer, refresh the
 * status or open the add-credits screen. A one-shot layout listener moves the value and label
 * below the title when the title wraps.
 */
package org.linphone.activities.main.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.StatusBindingBase
import org.linphone.LinphoneApplication
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.activities.main.viewmodels.StatusViewModel
import org.linphone.activities.popUpToNavOptions
import org.linphone.core.tools.Log
import view.DialerVisibilityEvent

@AndroidEntryPoint
class StatusFragment : Hilt_StatusFragment<StatusBindingBase>() {
    /**
     * Scoped to the activity, so this fragment and the activity's other fragments share one
     * instance and its state.
     */
    private val viewModel: StatusViewModel by activityViewModels()

    private val viewModelLogin: LoginViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.status_fragment

    /**
     * Only UpdateBalance changes the view; Other events are ignored on purpose so the when stays
     * exhaustive.
     */
    private fun handleEvent(event: DialerEvent) {
        when (event) {
            is DialerEvent.UpdateBalance -> viewModel.updateFromEvent(event.credit.balance)
            is DialerEvent.Other -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData in the layout bindings stop updating once this fragment's view is
        // destroyed.
        getBinding().setLifecycleOwner(getViewLifecycleOwner())
        setUseMaterialSharedAxisXForwardAnimation(false)

        viewModelLogin.getEvent().observe(
            getViewLifecycleOwner(),
            ::handleEvent
        )

        getBinding().setStatusViewModel(viewModel)

        val sharedViewModel = getSharedViewModel()
        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // so no duplicate observers pile up across view recreation.
        sharedViewModel.getAccountRemovedEvent().observe(
            getViewLifecycleOwner()
        ) {
            Log.i("[Status Fragment] An account was removed, update default account state")
            val defaultAccount = LinphoneApplication.Companion.getCoreContext().getCore().getDefaultAccount()
            // With no default account left, the shown registration state is not changed.
            if (defaultAccount != null) {
                viewModel.updateRegistrationState(defaultAccount.getState())
            }
        }

        // Asks for a fresh balance each time the view is created; the result comes back through
        // handleEvent.
        viewModelLogin.refreshBalance()

        // Posts a visibility event on the shared view model instead of navigating, so whoever
        // observes it decides how to show the dialer.
        getBinding().setClickListener {
            getSharedViewModel().getDialerEvent().setValue(DialerVisibilityEvent(true))
        }

        // When the title wraps onto several lines, move the value and label below it
        var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
        // The listener is declared first as a nullable var so the lambda can refer to itself when
        // it unregisters.
        listener = ViewTreeObserver.OnGlobalLayoutListener {
            if (getBinding().statusTitle.getLineCount() > 1) {
                val statusTitleLayoutParams = getBinding().statusTitle.getLayoutParams() as RelativeLayout.LayoutParams
                val statusValueLayoutParams = getBinding().statusValue.getLayoutParams() as RelativeLayout.LayoutParams
                val statusLabelLayoutParams = getBinding().statusLabel.getLayoutParams() as RelativeLayout.LayoutParams

                statusTitleLayoutParams.removeRule(16)
                statusTitleLayoutParams.removeRule(15)
                statusValueLayoutParams.removeRule(15)
                statusLabelLayoutParams.removeRule(15)
                statusLabelLayoutParams.removeRule(6)
                // Layout margins are in pixels, so this gap does not scale with screen density.
                statusValueLayoutParams.topMargin = 12
                statusLabelLayoutParams.topMargin = 12
                statusValueLayoutParams.addRule(3, getBinding().statusTitle.getId())
                statusLabelLayoutParams.addRule(3, getBinding().statusTitle.getId())

                // The listener is removed only after it has rearranged the layout. While the title
                // fits on one line, it stays registered and checks again on every layout pass.
                if (listener != null) {
                    getBinding().statusTitle.getViewTreeObserver().removeOnGlobalLayoutListener(listener)
                }
            }
        }
        getBinding().statusTitle.getViewTreeObserver().addOnGlobalLayoutListener(listener)

        getBinding().setSecondClickListener {
            viewModel.refreshStatus()
        }

        // The label and the value both open add-credits with the same navigation options.
        getBinding().statusLabel.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_addCreditsFragment,
                null,
                popUpToNavOptions(R.id.addCreditsFragment, true)
            )
        }

        getBinding().statusValue.setOnClickListener {
            findNavController().navigate(
                R.id.action_global_addCreditsFragment,
                null,
                popUpToNavOptions(R.id.addCreditsFragment, true)
            )
        }
    }
}
