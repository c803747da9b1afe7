/*
 * Shows one contact's details and lets the user pick one of its numbers, see the call price, and
 * start either an internet call or a callback from a bottom sheet. onViewCreated resolves the
 * contact, builds the ContactViewModel, the number list and the bottom sheet views, and hooks up
 * the observers. Picking a number (adapter click or callEvents) stores it in addressGlobal and
 * passes its username to viewModelLogin. DialerEvent values from viewModelLogin then reach
 * handleEvent, which fills and shows the sheet on PriceLoaded and keeps balance current on
 * UpdateBalance. addressGlobal must therefore be set before a PriceLoaded event arrives.
 */
package org.linphone.activities.main.contact.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.taltario.R
import app.dialer.ContactAdapter
import contactviewmodels.ContactViewModel
import contactviewmodels.ContactViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChoiceListBinding
import org.linphone.LinphoneApplication.Companion.coreContext
import org.linphone.activities.NavigationHelper
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.core.Address
import org.linphone.core.tools.Log
import app.view.BindingAdapters
import utils.DialogFactory
import utils.Event
import permissions.PermissionHelper
import viewmodels.ConfirmDialogData

/**
 * Dependency-injected fragment; the shared view model, binding and navigation helpers it uses come
 * from its base class.
 */
@AndroidEntryPoint
class DetailContactFragment : Hilt_DetailContactFragment<ChoiceListBinding>() {


    /**
     * Assigned only in onViewCreated after a contact is found, so onPause and onResume check
     * isInitialized for the early goBack path.
     */
    private lateinit var viewModel: ContactViewModel


    private lateinit var adapter: ContactAdapter
    lateinit var internetCall: ConstraintLayout
    lateinit var textNumber: TextView
    lateinit var callBack: ConstraintLayout
    /**
     * Set only by an adapter click or a callEvents event; reading it in handleEvent before either
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var addressGlobal: Address
    /**
     * Changed only by DialerEvent.UpdateBalance; until then it is 0.0, so any non-negative price
     * leads to the empty-balance dialog.
     */
    var balance = 0.0
    lateinit var textPriceCall: TextView
    lateinit var textCreditInfo: TextView

    lateinit var textPriceCallBack: TextView
    lateinit var textValuteCallBack: TextView
    /**
     * Inflated once per view creation and reused as the bottom sheet content on every PriceLoaded
     * event.
     */
    lateinit var viewSheet: View
    lateinit var textValute: TextView
    private lateinit var dialog: BottomSheetDialog

    private val viewModelLogin: LoginViewModel by activityViewModels()


    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts; a denial shows the open-settings dialog.
     */
    private val microPermission: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) {
            showDialogOpenSettings(getString(R.string.microPermissionError))

        }
    }


    override fun getLayoutId(): Int = R.layout.contact_detail_fragment

    override fun onPause() {
        super.onPause()

        // Price observers are removed before the value is cleared, so a stale PriceLoaded is not
        // redelivered to the observer added again in onResume, which would reopen the sheet.
        viewModelLogin.getPrice().removeObservers(viewLifecycleOwner)
        viewModelLogin.getPrice().value = null
        if (::viewModel.isInitialized) {
            viewModel.callEvents.value = null
        }
        viewModelLogin.getEvent().value = null
        // Clears the selected contact key while paused; onResume sets it back to this contact's
        // refKey.
        coreContext.contactsManager.setSelectedRefKey("")
        if (::viewModel.isInitialized) {
            viewModel.release()
        }

    }

    override fun onResume() {
        super.onResume()
        // Removing every observer first keeps exactly one observer per LiveData, since
        // onViewCreated already added one with a different lambda.
        viewModelLogin.getEvent().removeObservers(viewLifecycleOwner)
        viewModelLogin.getPrice().removeObservers(viewLifecycleOwner)
        viewModelLogin.getEvent().observe(viewLifecycleOwner) {

            handleEvent(it)
        }
        viewModelLogin.getPrice().observe(viewLifecycleOwner) {

            handleEvent(it)
        }

        if (::viewModel.isInitialized) {
            // Reloads the contact after returning to the screen, in case it was edited elsewhere.
            viewModel.refreshContact()
            coreContext.contactsManager.setSelectedRefKey(viewModel.contact.value?.refKey ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = sharedViewModel

        viewModelLogin.initUuid()
        viewModelLogin.refreshBalance()

        // Uses the forward shared-axis animation only when sharedAxisForward is explicitly false.
        useMaterialSharedAxisXForwardAnimation = sharedViewModel.sharedAxisForward.value == false
        viewModelLogin.getEvent().observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        viewModelLogin.getPrice().observe(viewLifecycleOwner) {
            handleEvent(it)
        }

        val contactId = arguments?.getString("id")
        // Clears the arguments so a recreated view does not resolve the id again and relies on
        // selectedFriend instead.
        arguments?.clear()

        if (contactId != null) {
            Log.i("[Contact] Found contact id parameter in arguments: $contactId")
            val friend = coreContext.contactsManager.findFriendById(contactId)
            sharedViewModel.selectedFriend.value = friend
        }

        val friend = sharedViewModel.selectedFriend.value
        // With no contact, the fragment navigates back and viewModel stays uninitialized.
        if (friend == null) {
            Log.e("[Contact] Friend is null, aborting!")
            goBack()
            return
        }
        // The factory passes the friend in; while the fragment is alive, ViewModelProvider returns
        // the existing instance scoped to this fragment.
        viewModel = ViewModelProvider(this, ContactViewModelFactory(friend))[ContactViewModel::class.java]
        binding.viewModel = viewModel


        viewModel.smsEvents.observe(viewLifecycleOwner) {
            it.consume { phoneNumber ->
                sendSms(phoneNumber)
            }
        }
        // When the click gives no address, the address at the clicked position is used; for
        // example position 2 in a three-item list takes numbers[2].address. An empty list leaves
        // addr null and nothing happens.
        adapter = ContactAdapter { address, positionItem ->
            Log.e("callFlow startCallToEvent address = $address")

            // Without an address, the one listed at the clicked position is used
            val addr = address ?: run {
                val numbers = viewModel.addressList()
                if (numbers.isNotEmpty()) {
                    numbers[positionItem].address
                } else null
            }

            // Without microphone permission the request is launched and the click is dropped, so
            // the user must tap the number again after granting.
            if (PermissionHelper.get().hasRecordAudioPermission()) {
                if (addr != null) {
                    android.util.Log.i("callFlow", "event != null event = $address")
                    android.util.Log.i("callFlow", "event.consume address = $addr")
                    addressGlobal = addr
                    viewModelLogin.setUsername(addr.username ?: "")
                    textNumber.text = addr.username
                }
            } else {
                microPermission.launch(android.Manifest.permission.RECORD_AUDIO)
            }
        }


        val list = binding.recyclerView
        list.adapter = adapter

        viewModel.contactList.observe(viewLifecycleOwner) { addresses ->
            adapter.replaceItems(addresses)
        }


        // The sheet and its cached text views are built here, before any click or event can reach
        // handleEvent and write to them.
        dialog = BottomSheetDialog(requireContext())

        viewSheet = layoutInflater.inflate(R.layout.bottom_sheet_call, null)

        internetCall = viewSheet.findViewById(R.id.internetCall)
        textPriceCall = viewSheet.findViewById(R.id.textPriceCall)
        textCreditInfo = viewSheet.findViewById(R.id.textCreditInfo)
        textPriceCallBack = viewSheet.findViewById(R.id.textPriceCallBack)
        textValuteCallBack = viewSheet.findViewById(R.id.textValuteCallBack)
        textValute = viewSheet.findViewById(R.id.textValute)
        textNumber = viewSheet.findViewById(R.id.textNumber)
        callBack = viewSheet.findViewById(R.id.callBack)



        // Follows the same path as an adapter click but skips the microphone permission check.
        viewModel.callEvents.observe(viewLifecycleOwner) { event ->
            Log.d("callFlow", "startCallToEvent address = $event")
            if (event != null) {
                Log.d("callFlow", "event != null event = $event")
                event.consume {
                    Log.d("callFlow", "event.consume address = $it")
                    addressGlobal = it
                    viewModelLogin.setUsername(it.username ?: "")
                    textNumber.text = it.username

                }
            }
        }
        // Switches the master pane to chat rooms and opens the room using its local and peer SIP
        // URIs.
        viewModel.chatEvents.observe(viewLifecycleOwner) {
            it.consume { chatRoom ->
                sharedViewModel.replaceFragment.value = Event(R.id.masterChatRoomsFragment)

                val args = Bundle()
                args.putString("LocalSipUri", chatRoom.localAddress.asStringUriOnly())
                args.putString("RemoteSipUri", chatRoom.peerAddress.asStringUriOnly())
                NavigationHelper.openChatRoom(this, args)
            }
        }



        binding.setOnAddClickListener {
            NavigationHelper.openSearch(this)
        }
        binding.setOnBackClickListener {
            confirmContactRemoval()
        }
        // Delegates tab switching to the hosting MainActivity.
        viewModel.tabEvents.observe(viewLifecycleOwner) {
            it.consume { tab ->
                (activity as MainActivity).openTab(tab)
            }
        }
        viewModel.addressList()

        // Closes any open shared dialog just before this view is first drawn.
        view.doOnPreDraw {
            sharedViewModel.closeDialog.value = Event(true)
        }

    }

    /**
     * Confirming deletes the contact, dismisses the dialog and navigates back; cancelling only
     * dismisses it.
     */
    private fun confirmContactRemoval() {
        val dialogViewModel = ConfirmDialogData(getString(R.string.contact_delete_one_dialog))
        val dialog: Dialog = DialogFactory.create(requireContext(), dialogViewModel)
        dialogViewModel.onCancel {
            dialog.dismiss()
        }
        dialogViewModel.setConfirm({
            viewModel.deleteContact()
            dialog.dismiss()
            goBack()
        }, getString(R.string.dialog_delete))
        dialog.show()
    }


    private fun dialogEmptyBalance() {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_empty_balance, null)
        alertDialogBuilder.setView(dialogView)
        val alertDialog = alertDialogBuilder.create()
        dialogView.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            alertDialog.dismiss()
        }

        // Recharging closes both this alert and the call bottom sheet before opening the recharge
        // screen.
        dialogView.findViewById<MaterialButton>(R.id.btnAdd).setOnClickListener {
            alertDialog.dismiss()
            dialog.dismiss()
            NavigationHelper.openRecharge(this)
        }

        alertDialog.show()
    }


    /**
     * A null value (set in onPause) and any unlisted event type fall through to the empty else
     * branch.
     */
    private fun handleEvent(b: DialerEvent?) {
        when (b) {

            is DialerEvent.DialNumber -> {
                val bundle = Bundle()
                bundle.putString("number", b.number)
                NavigationHelper.openDialerWithArgs(this, bundle)
            }

            is DialerEvent.PriceLoaded -> {
                val textCountry = viewSheet.findViewById<TextView>(R.id.contactCountry)
                val textFlag = viewSheet.findViewById<ImageView>(R.id.contactFlag)
                val nameUser = viewSheet.findViewById<TextView>(R.id.contactName)

                val core = coreContext.core
                // Looks up the contact name by the E.164 form of the called number; an empty name
                // is shown when no friend matches.
                val name = core.findFriendByPhoneNumber(b.price.called.e164)?.name ?: ""


                textCountry.text = b.country?.name
                b.country?.let { BindingAdapters.setFlagImage(textFlag, it.flag) }
                nameUser.text = name

                textNumber.text = b.price.called.int
                // Requires addressGlobal to be set already, because the price always refers to the
                // last picked number.
                viewModel.setAddress(addressGlobal)

                textValute.text = "${b.price.currencySymbol}/min"
                textValuteCallBack.text = "${b.price.currencySymbol}/min"

                textPriceCallBack.text = b.price.totalPriceDisplay.toString()
                textPriceCall.text = b.price.priceDisplay.toString()

                textCreditInfo.text = getString(
                    R.string.the_credit_is_enough_for_min_of_conversation,
                    b.minutes
                )




                // Callback checks against totalPriceDisplay and internet calls against
                // priceDisplay. With balance 1.0, priceDisplay 0.8 and totalPriceDisplay 1.2, an
                // internet call proceeds but a callback shows the empty-balance dialog. A balance
                // equal to the price also counts as empty.
                callBack.setOnClickListener {
                    if (balance <= b.price.totalPriceDisplay) {
                        dialogEmptyBalance()
                    } else {
                        viewModelLogin.startCallWithAddress(addressGlobal)
                        dialog.dismiss()
                    }
                }

                internetCall.setOnClickListener {
                    if (balance <= b.price.priceDisplay) {
                        dialogEmptyBalance()
                    }else {
                        // While a call is in progress, the dialer opens pre-filled with the URI
                        // and the transfer flag, and SkipAutoCallStart set, instead of placing a
                        // second call directly.
                        if (coreContext.core.callsNb > 0) {
                            Log.i("[Contact] Starting dialer with pre-filled URI ${addressGlobal.asStringUriOnly()}, is transfer? ${sharedViewModel.transfer}")
                            sharedViewModel.replaceFragment.value = Event(R.id.dialerFragment)
                            sharedViewModel.masterFragment.value = Event(R.id.masterContactsFragment)
                            val args = Bundle()
                            args.putString("URI", addressGlobal.asStringUriOnly())
                            args.putBoolean("Transfer", sharedViewModel.transfer)
                            args.putBoolean("SkipAutoCallStart", true)
                            NavigationHelper.openCallDialer(this, args)
                        } else coreContext.startCall(addressGlobal)
                        viewModel.setCalled(viewModelLogin.isSipRegistered())
                    }
                    // The sheet closes after any internet-call tap, including when the
                    // empty-balance dialog opens; a callback tap closes it only on success.
                    dialog.dismiss()
                }

                // Each PriceLoaded event reuses the same dialog and view; setOnClickListener above
                // replaces the previous listeners, so each button acts on the latest price.
                dialog.setCancelable(true)
                dialog.setContentView(viewSheet)
                dialog.show()
            }

            is DialerEvent.UpdateBalance -> {
                // Later price checks compare against this value.
                balance = b.credit.balance
            }

            is DialerEvent.Error -> {
                (requireActivity() as MainActivity).showMessage(b.message ?: "")
            }

            is DialerEvent.ErrorRes -> {
                (requireActivity() as MainActivity).showMessage(getString(b.id))
            }

            is DialerEvent.CallbackError -> {
                // Offers to open the link from the error, using the generic callback error text
                // when the message is null.
                dialogConfirmCancel(
                    getString(R.string.callback_error),
                    b.message ?: "",
                    { openLink(b.link ?: "", b.message ?: getString(R.string.callback_error)) },
                    {},
                    requireContext()
                )
            }

            else -> {}
        }


    }


    /**
     * Opens an SMS app for the number via ACTION_SENDTO with an smsto URI, pre-filled with the
     * invite text formatted with the download link.
     */
    private fun sendSms(phoneNumber: String) {
        val smsIntent = Intent(Intent.ACTION_SENDTO)
        smsIntent.putExtra("address", phoneNumber)
        smsIntent.data = Uri.parse("smsto:$phoneNumber")
        smsIntent.putExtra("sms_body", String.format(getString(R.string.contact_send_sms_invite_text), getString(R.string.contact_send_sms_invite_download_link)))
        startActivity(smsIntent)
    }


}
