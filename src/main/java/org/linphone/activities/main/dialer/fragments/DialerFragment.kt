/*
 * Runs the dialer screen. It binds a fragment-scoped DialerViewModel to the layout and pairs it
 * with an activity-scoped LoginViewModel that supplies prices, balance, callback and login state;
 * the typed number is shared with other screens through sharedViewModel.dialerUri. A call starts
 * in a chain: the microphone permission is requested, the number is sent for pricing, and the
 * PriceLoaded reply fills a bottom sheet whose two options check the balance before a callback or
 * an internet call. Permissions are also chained: notifications on attach, then READ_PHONE_STATE,
 * then Telecom Manager, with results routed by request code 0 or 1.
 */
package org.linphone.activities.main.dialer.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.taltario.R
import com.taltario.TelzAnalytics

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.DialerBindingBase

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder

import events.ShowIntro
import events.UserLoggedIn

import kotlinx.coroutines.launch

import org.linphone.LinphoneApplication.Companion.coreContext
import org.linphone.LinphoneApplication.Companion.corePreferences
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.dialer.viewmodels.DialerViewModel
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.activities.navigateToAddBalance
import org.linphone.activities.navigateToConferenceScheduling
import org.linphone.activities.navigateToConfigFileViewer
import org.linphone.activities.navigateToContacts
import org.linphone.core.tools.Log
import org.linphone.mediastream.Version
import org.linphone.telecom.TelecomHelper

import permissions.PermissionHelper

import app.module.Preferences as PreferenceStore

import com.google.android.material.transition.MaterialSharedAxis as SharedAxisTransition

import permissions.PermissionHelper as AppPermissions
import utils.AppUtils
import utils.ClipboardHelper
import utils.Event
import utils.PhoneNumberHelper
import utils.loadFlag

@AndroidEntryPoint
class DialerFragment(

) : Hilt_DialerFragment<DialerBindingBase>() {

    /**
     * Fragment-scoped, so a new instance comes with each new fragment, while viewModelLogin is
     * taken from the activity and is shared with other fragments that also use activityViewModels.
     */
    private val viewModel: DialerViewModel by viewModels()
    private val viewModelLogin: LoginViewModel by activityViewModels()
    /**
     * Created in onCreateView and reused for every price result; it is lateinit, so touching it
     * before the view is created throws.
     */
    private lateinit var dialog: BottomSheetDialog
    override fun getLayoutId(): Int = R.layout.dialer_fragment

    /**
     * Set to true only by the debug popup's send-logs entry and reset in every onResume; the
     * uploadFinishedEvent handler acts only while it is true.
     */
    private var uploadLogsInitiatedByUs = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered during attach so that it comes before the fragment is started, as the
        // Activity Result API requires.
        val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    Log.i("[Dialer] POST_NOTIFICATIONS permission has been granted")
                }
                // Runs on grant and on denial alike, so the telecom check still happens, and the
                // flag stops the check below from asking a second time.
                checkTelecomManagerPermissions()
                corePreferences.postNotificationsPermissionRequested = true
            }

        // Asks at most once: it is skipped when the permission is already granted or was requested
        // before.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && !corePreferences.postNotificationsPermissionRequested) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The sheet is rebuilt with each view, and its dismiss listener clears the price LiveData
        // so the last PriceLoaded value is not delivered again to a new observer.
        dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(inflater.inflate(R.layout.bottom_sheet_call, null))
        dialog.setCancelable(true)

        dialog.setOnDismissListener {
            viewModelLogin.getPrice().value = null
        }

        // The view itself comes from the base class; only the bottom sheet is prepared here.
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onPause() {
        val sharedViewModel = sharedViewModel
        // Saves the typed text so onResume can restore it; a null value is stored as an empty
        // string.
        sharedViewModel.dialerUri = viewModel.enteredUri.value ?: ""

        super.onPause()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The codes match requestPermissions(..., 0) for READ_PHONE_STATE in checkPermissions and
        // requestTelecomManagerPermissions(..., 1) in checkTelecomManagerPermissions.
        when (requestCode) {
            0 -> {
                // Only a grant starts the phone state listener and re-runs checkPermissions, which
                // now passes the READ_PHONE_STATE test and goes on to the telecom check; a denial
                // does nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("[Dialer] READ_PHONE_STATE permission has been granted")
                    coreContext.initPhoneStateListener()
                    checkPermissions()
                }
            }

            1 -> {
                // A single non-granted result counts as a denial; an empty grantResults array
                // leaves oneDenied false, so enableTelecomManager runs.
                var oneDenied = false
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        oneDenied = true
                    }
                }
                if (!oneDenied) {
                    Log.i("[Dialer] Telecom Manager permission have been granted")
                    enableTelecomManager()
                } else {
                    Log.w("[Dialer] Telecom Manager permission have been denied (at least one of them)")
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Only tablet layouts give the core a native preview window.
        if (resources.getBoolean(R.bool.isTablet)) {
            coreContext.core.nativePreviewWindowId = binding.videoView
        }
        viewModel.refresh()
        // Mirrors the core's video policy so the layout shows whether video calls start
        // automatically.
        viewModel.autoInitiateVideoCalls.value =
            coreContext.core.videoActivationPolicy.automaticallyInitiate
        uploadLogsInitiatedByUs = false
        // Restores the text saved in onPause, or the URI placed in dialerUri by onViewCreated,
        // which runs before onResume.
        viewModel.enteredUri.value = sharedViewModel.dialerUri

    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so later balance checks in the price sheet
        // use a fresh balance.
        viewModelLogin.loadConfig()
        viewModelLogin.refreshBalance()
    }

    @SuppressLint("MissingInflatedId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModelLogin.getEvent().observe(viewLifecycleOwner) {
            handleDialerEvent(it)
        }
        viewModelLogin.getPrice().observe(viewLifecycleOwner) {
            handlePriceEvent(it)
        }

        setUseMaterialSharedAxisXForwardAnimation(false)
        sharedViewModel.dialerTransitionDestination.observe(viewLifecycleOwner) {
            // consume lets each destination be handled once. Enter and reenter move forward unless
            // the destination is masterChatRoomsFragment, and return and exit move the opposite
            // way; in MaterialSharedAxis, 0 is the X axis and 1 the Y axis, so landscape slides
            // vertically.
            it.consume { destinationId ->
                val enterChatR = destinationId != R.id.masterChatRoomsFragment
                if (corePreferences.enableAnimations) {
                    val isLandscape =
                        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    val axis = if (isLandscape) 1 else 0
                    enterTransition = SharedAxisTransition(axis, enterChatR)
                    reenterTransition = SharedAxisTransition(axis, enterChatR)
                    returnTransition = SharedAxisTransition(axis, !enterChatR)
                    exitTransition = SharedAxisTransition(axis, !enterChatR)
                }
            }
        }

        // keypadButton is nullable in the binding. Blank input goes to the view model; otherwise
        // the microphone permission is asked first, and pricing starts only in the microPermission
        // callback.
        binding.keypadButton?.setOnClickListener {
            if (binding.sipUriInput.text.toString().isBlank()) {
                viewModel.onCallWithEmptyInput()
            } else {
                microPermission.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        binding.sipUriInput.setOnLongClickListener {
            // Acts only on an empty field and returns false in every case, so the default
            // long-click handling still runs.
            if (binding.sipUriInput.text.isNotEmpty()) return@setOnLongClickListener false
            // Check clipboard content
            val clipboard = ClipboardHelper.getText(requireContext())
            var filteredClipboard = ""
            for (character in clipboard) {
                // Whitespace is removed before normalizing, so "+1 555 0100" becomes "+15550100";
                // the result is pasted only if it matches Patterns.PHONE.
                if (!character.isWhitespace()) filteredClipboard += character
            }
            val clipboardPhone = PhoneNumberHelper.normalize(filteredClipboard)

            if (Patterns.PHONE.matcher(clipboardPhone).matches()) {
                binding.sipUriInput.setText(clipboardPhone)
            }
            return@setOnLongClickListener false
        }

        binding.declineListener = View.OnClickListener {
            // Both destinations are set so this screen and the contacts screen can each choose the
            // direction of their transition.
            sharedViewModel.dialerTransitionDestination.value = Event(R.id.masterContactsFragment)
            sharedViewModel.contactsTransitionDestination.value = Event(R.id.dialerFragment)
            navigateToContacts(viewModel.enteredUri.value)
        }
        binding.acceptListener = View.OnClickListener {
            sharedViewModel.dialerTransitionDestination.value = Event(R.id.conferenceSchedulingFragment)
            navigateToConferenceScheduling()
        }
        binding.transferListener = View.OnClickListener {
            // Only a successful transfer clears the pending flag and hides the transfer button.
            if (viewModel.transferCall()) {
                sharedViewModel.pendingCallTransfer = false
                viewModel.transferVisibility.value = false
                coreContext.onCallStarted()
            }
        }

        viewModel.enteredUri.observe(viewLifecycleOwner) {
            // Typing the configured debug code opens the popup and clears the field.
            if (it == corePreferences.debugPopupCode) {
                displayDebugPopup()
                viewModel.enteredUri.value = ""
            }
        }

        viewModel.uploadFinishedEvent.observe(viewLifecycleOwner) {
            // Copies the URL and shares it only when this screen started the upload; uploads
            // started elsewhere are consumed and ignored.
            it.consume { url ->
                if (uploadLogsInitiatedByUs) {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Logs url", url))
                    val activity = requireActivity() as MainActivity
                    activity.showSnackBar(R.string.logs_url_copied_to_clipboard)
                    AppUtils.shareLogsUrl(activity, url)
                }
            }
        }

        viewModel.updateAvailableEvent.observe(viewLifecycleOwner) {
            it.consume { url ->
                displayNewVersionAvailableDialog(url)
            }
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            it.consume { resId ->
                Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
            }
        }

        if (viewModelLogin.isLogged()) {
            val activity = requireActivity()
            if (activity is MainActivity) {

                // Both events are posted on the activity's lifecycleScope. The intro is marked as
                // shown right after it is posted, so it is posted only once.
                activity.lifecycleScope.launch {
                    activity.uiEvents.post(UserLoggedIn)
                }

                if (!viewModelLogin.isIntroShown()) {
                    activity.lifecycleScope.launch {
                        activity.uiEvents.post(ShowIntro)
                    }
                    viewModelLogin.markIntroShown()
                }

            }
        }

        // On first start this returns before the Transfer and URI arguments are read, before they
        // are cleared and before the update check, and transferVisibility keeps its current value.
        if (corePreferences.firstStart) {
            Log.w("[Dialer] First start detected, wait for assistant to be finished to check for update & request permissions")
            return
        }

        if (arguments?.containsKey("Transfer") == true) {
            sharedViewModel.pendingCallTransfer =
                arguments?.getBoolean("Transfer") ?: false
            Log.i("[Dialer] Is pending call transfer: ${sharedViewModel.pendingCallTransfer}")
        }
        if (arguments?.containsKey("URI") == true) {
            val toCall = arguments?.getString("URI") ?: ""
            Log.i("[Dialer] Found URI to call: $toCall")

            val skipAutoCallStart = arguments?.getBoolean("SkipAutoCallStart") ?: false
            // With callRightAway on and no SkipAutoCallStart, the call starts at once; otherwise
            // the URI goes into dialerUri, and onResume puts it into the field.
            if (corePreferences.callRightAway && !skipAutoCallStart) {
                Log.i("[Dialer] Call right away setting is enabled, start the call to $toCall")
                viewModel.startCall(toCall, viewModelLogin.selectedAccount)
            } else {
                sharedViewModel.dialerUri = toCall
            }
        }
        // Arguments stay with the fragment, so clearing them stops a recreated view from repeating
        // the call or the transfer mode.
        arguments?.clear()
        Log.i("[Dialer] Pending call transfer mode = ${sharedViewModel.pendingCallTransfer}")
        viewModel.transferVisibility.value = sharedViewModel.pendingCallTransfer

        checkForUpdate()
    }

    /**
     * Routes events from the login view model. CallbackStarted passes the callback number under
     * the key "number", the enable and disable events toggle the call button, and CallbackError
     * shows a confirm dialog whose confirm action opens the event's link.
     */
    private fun handleDialerEvent(event: DialerEvent?) {
        if (event is DialerEvent.CallbackStarted) {
            val ress = Bundle()
            ress.putString("number", viewModelLogin.getCallbackNumber().value)
            findNavController().navigate(R.id.callBackFragment, ress)
        } else if (event is DialerEvent.EnableCallButton) {
            binding.keypadButton?.isEnabled = true
        } else if (event is DialerEvent.DisableCallButton) {
            binding.keypadButton?.isEnabled = false
        } else if (event == DialerEvent.CheckPermissions) {
            checkPermissions()
        } else if (event is DialerEvent.CallbackError) {
            dialogConfirmCancel(
                getString(R.string.callback_error),
                event.message ?: "",
                {
                    openLink(event.link ?: "", event.message ?: getString(R.string.callback_error))
                },
                {},
                requireContext()
            )
        }
    }

    private fun handlePriceEvent(event: DialerEvent?) {

        when (event) {
            is DialerEvent.PriceLoaded -> {
                // The field is replaced with the E.164 form of the priced number before the sheet
                // is shown.
                viewModel.enteredUri.value = event.price.called.e164
                showPriceDialog(event)
            }

            is DialerEvent.Error -> {
                Toast.makeText(
                    requireActivity(),
                    event.message ?: getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }

            is DialerEvent.ErrorRes -> {
                Toast.makeText(requireActivity(), getString(event.id), Toast.LENGTH_SHORT).show()
            }

            is DialerEvent.NumberError -> {
                // Only "not_found" gets the formatted error dialog with the reason; any other code
                // is shown raw in a toast.
                if (event.code == "not_found") {
                    showSimpleError(getString(R.string.priceOrNumberError, event.reason))
                } else {
                    Toast.makeText(requireActivity(), event.code, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {}
        }
    }

    /**
     * Fills the sheet from one PriceLoaded event. A missing contact leaves the name empty, and a
     * missing country gives flag 0. Both click listeners are replaced on each call, so they always
     * use the prices of the latest event.
     */
    private fun showPriceDialog(event: DialerEvent.PriceLoaded) {
        dialog.findViewById<TextView>(R.id.contactName)?.setText(
            coreContext.core.findFriendByPhoneNumber(event.price.called.e164)?.name ?: ""
        )
        dialog.findViewById<TextView>(R.id.contactCountry)?.setText(event.country?.name)
        dialog.findViewById<ImageView>(R.id.contactFlag)?.loadFlag(event.country?.flag ?: 0)
        dialog.findViewById<TextView>(R.id.textNumber)?.setText(event.price.called.int)
        dialog.findViewById<TextView>(R.id.textValute)?.text =
            event.price.currencySymbol + "/min"
        dialog.findViewById<TextView>(R.id.textValuteCallBack)?.text =
            event.price.currencySymbol + "/min"
        dialog.findViewById<TextView>(R.id.textPriceCallBack)?.text =
            event.price.totalPriceDisplay.toString()
        dialog.findViewById<TextView>(R.id.textPriceCall)?.text =
            event.price.priceDisplay.toString()
        dialog.findViewById<TextView>(R.id.textCreditInfo)?.text =
            getString(R.string.the_credit_is_enough_for_min_of_conversation, event.minutes)
        dialog.findViewById<ConstraintLayout>(R.id.callBack)?.setOnClickListener {
            val balance = viewModelLogin.balance.value ?: 0.0
            val price = event.price.totalPriceDisplay
            // Equality counts as too little: a balance of 1.00 against a totalPriceDisplay of 1.00
            // opens the empty-balance dialog. A null balance is treated as 0.0.
            if (balance <= price) {
                dialogEmptyBalance()
            } else {
                // Sends the number shown in textNumber, which holds price.called.int rather than
                // the E.164 form.
                viewModelLogin.requestCallBack(
                    dialog.findViewById<TextView>(R.id.textNumber)?.text.toString()
                )
                dialog.dismiss()
            }
        }
        dialog.findViewById<ConstraintLayout>(R.id.internetCall)?.setOnClickListener {
            val balance = viewModelLogin.balance.value ?: 0.0
            val price = event.price.priceDisplay
            // Same rule as the callback option, but checked against priceDisplay instead of
            // totalPriceDisplay.
            if (balance <= price) {
                dialogEmptyBalance()
            } else {
                viewModel.startInternetCall(
                    viewModelLogin.selectedAccount
                )
            }
            // The internet option closes the sheet in both branches, while the callback option
            // keeps it open when the balance is too low.
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created. A grant
     * prices the current text, and the reply comes back through handlePriceEvent; a denial offers
     * the settings screen.
     */
    private val microPermission =

        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                viewModelLogin.loadPricePerMin(binding.sipUriInput.text.toString())
            } else {
                val error = getString(R.string.microPermissionError)
                showDialogOpenSettings(error)
            }
        }

    /**
     * The close button dismisses only this dialog; the add button also dismisses the price sheet
     * before opening the add-balance screen. An empty-balance analytics event is logged each time
     * the dialog is shown.
     */
    private fun dialogEmptyBalance() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val inflater: LayoutInflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_empty_balance, null)
        builder.setView(dialogLayout)

        val alertDialog = builder.create()

        dialogLayout.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            alertDialog.dismiss()
        }

        dialogLayout.findViewById<MaterialButton>(R.id.btnAdd).setOnClickListener {
            alertDialog.dismiss()
            dialog.dismiss()
            navigateToAddBalance()
        }

        alertDialog.show()

        TelzAnalytics.BALANCE_EMPTY.logEvent("")
    }

    private fun dialogPayAttention(number: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val inflater: LayoutInflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_pay_attention, null)
        builder.setView(dialogLayout)

        val alertDialog = builder.create()

        dialogLayout.findViewById<Button>(R.id.btnOk).setOnClickListener {
            viewModelLogin.requestCallBack(number)
            dialog.dismiss()
            alertDialog.dismiss()
        }
        dialogLayout.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            alertDialog.dismiss()
            dialog.dismiss()
        }

        alertDialog.show()
    }

    private fun displayDebugPopup() {
        val builder = DialogBuilder(requireContext())
        builder.setTitle(getString(R.string.debug_popup_title))

        // The item list depends on whether debug logs are on. Choices are matched by comparing the
        // shown text with string resources, so the array texts must match those strings exactly.
        val items = if (corePreferences.debugLogs) {
            resources.getStringArray(R.array.popup_send_log)
        } else {
            resources.getStringArray(R.array.popup_enable_log)
        }

        builder.setItems(items) { _, index ->
            val entry = items[index]
            if (entry == getString(R.string.debug_popup_disable_logs)) {
                corePreferences.debugLogs = false
            } else if (entry == getString(R.string.debug_popup_enable_logs)) {
                corePreferences.debugLogs = true
            } else if (entry == getString(R.string.debug_popup_send_logs)) {
                // Set before the upload starts, so the later uploadFinishedEvent copies and shares
                // the URL; the stored "UUIDUser" string goes with the upload.
                uploadLogsInitiatedByUs = true
                viewModel.uploadLogs(
                    PreferenceStore(
                        PreferenceManager.getDefaultSharedPreferences(
                            requireContext()
                        )
                    ).getString("UUIDUser")
                )
            } else if (entry == getString(R.string.debug_popup_show_config_file)) {
                navigateToConfigFileViewer()
            }
        }

        builder.show()
    }

    private fun checkForUpdate() {
        // Uses Unix time in seconds as an Int. A stored value of 0 means "never checked".
        val now = (System.currentTimeMillis() / 1000).toInt()
        val lastCheck: Int =
            corePreferences.lastUpdateCheckTimestamp
        val interval =
            corePreferences.updateCheckInterval
        // With lastCheck 1000, interval 86400 and now 50000, the difference is 49000, so no check
        // is made. The timestamp is stored only when a check is issued, and results arrive through
        // updateAvailableEvent.
        if (lastCheck == 0 || now - lastCheck >= interval) {
            val version = "17.5.22"
            Log.i("[Dialer] Checking for update using current version [$version]")
            coreContext.core.checkForUpdate(version)
            corePreferences.lastUpdateCheckTimestamp = now
        }
    }

    private fun checkPermissions() {
        if (!AppPermissions.get().hasReadPhoneStatePermission()) {
            Log.i("[Dialer] Asking for READ_PHONE_STATE permission")
            // When READ_PHONE_STATE is missing, the telecom check waits for the code 0 result,
            // which calls this method again.
            requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 0)
        } else {
            if (Version.sdkAboveOrEqual(26)) {
                checkTelecomManagerPermissions()
            }
        }

        // Runs whatever the phone-state result is. On SDK 34 and up, a missing full-screen intent
        // permission shows a snackbar whose action opens the matching settings page.
        if (Version.sdkAboveOrEqual(34)) {
            val context = requireContext()
            val granted = PermissionHelper.hasFullScreenIntentPermission(context)
            Log.i(
                "[Dialer] Android 14 or above detected: full-screen intent permission is ${if (granted) "granted" else "not granted"}"
            )
            if (!granted) {
                (requireActivity() as MainActivity).showSnackBarWithAction(
                    R.string.android_14_full_screen_intent_permission_not_granted,
                    R.string.android_14_go_to_full_screen_intent_permission_setting
                ) {
                    val context1 = requireContext()
                    PermissionHelper.openFullScreenIntentPermissionSettings(context1)
                }
            }
        }
    }

    @TargetApi(26)
    private fun checkTelecomManagerPermissions() {
        // Does nothing when the feature is already on or the user turned it off; otherwise it
        // enables the feature at once if permissions are held, or asks for them with code 1.
        if (!corePreferences.useTelecomManager) {
            Log.i("[Dialer] Telecom Manager feature is disabled")
            if (corePreferences.manuallyDisabledTelecomManager) {
                Log.w("[Dialer] User has manually disabled Telecom Manager feature")
            } else {
                if (PermissionHelper.hasTelecomManagerPermissions(requireContext())) {
                    enableTelecomManager()
                } else {
                    Log.i("[Dialer] Asking for Telecom Manager permissions")
                    PermissionHelper.requestTelecomManagerPermissions(requireActivity(), 1)
                }
            }
        } else {
            Log.i("[Dialer] Telecom Manager feature is already enabled")
        }
    }

    @TargetApi(26)
    private fun enableTelecomManager() {
        Log.i("[Dialer] Telecom Manager permissions granted")
        // An unsupported connection service returns before the preference is set, so later checks
        // try again; an existing helper still leads to the preference being set.
        if (!TelecomHelper.exists()) {
            Log.i("[Dialer] Creating Telecom Helper")
            if (PermissionHelper.supportsConnectionService(requireContext())) {
                TelecomHelper.create(requireContext())
            } else {
                Log.e("[Dialer] Telecom Helper can't be created, device doesn't support connection service!")
                return
            }
        } else {
            Log.e("[Dialer] Telecom Manager was already created ?!")
        }
        corePreferences.useTelecomManager = true
    }
}
