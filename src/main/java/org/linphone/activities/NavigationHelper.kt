/*
 * Each move finds the navigation controller of the host that holds the given fragment, then goes
 * to a destination or global action of the main graph. The top-level functions below forward to
 * the object, so Kotlin screens can call them on themselves while Java uses the object's static
 * members. The dialer and login moves first take their own earlier entry off the back stack.
 */
package org.linphone.activities

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.taltario.R
import java.io.File
import org.linphone.LinphoneApplication.Companion.corePreferences
import org.linphone.activities.main.MainActivity

/** The moves between the screens of the navigation graph that more than one screen makes. */
object NavigationHelper {
    /**
     * Throws IllegalStateException when the fragment is not inside a navigation host, so every
     * helper here needs a fragment placed under one.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Pops the back stack up to [destinationId] (and it too when [inclusive]) before navigating. */
    @JvmStatic
    fun popUpToNavOptions(destinationId: Int, inclusive: Boolean): NavOptions =
        NavOptions.Builder().setPopUpTo(destinationId, inclusive).build()

    /**
     * Search has no destination of its own; it lands on the contacts list.
     */
    @JvmStatic
    fun openSearch(fragment: Fragment) = findNavController(fragment).navigate(R.id.masterContactsFragment)

    @JvmStatic
    fun openChatRoom(fragment: Fragment, args: Bundle?) = findNavController(fragment).navigate(R.id.masterChatRoomsFragment, args)

    @JvmStatic
    fun openRecharge(fragment: Fragment) = findNavController(fragment).navigate(R.id.action_global_addCreditsFragment)

    @JvmStatic
    fun openDialerWithArgs(fragment: Fragment, args: Bundle?) = findNavController(fragment).navigate(R.id.dialerFragment, args)

    /**
     * Unlike openDialerWithArgs, the old dialer entry is popped too (inclusive), so the stack
     * keeps a single dialer, now holding the new args.
     */
    @JvmStatic
    fun openCallDialer(fragment: Fragment, args: Bundle?) =
        findNavController(fragment).navigate(R.id.dialerFragment, args, popUpToNavOptions(R.id.dialerFragment, true))

    /**
     * False when there is nothing to go up to; the screen then stays.
     */
    @JvmStatic
    fun navigateBack(fragment: Fragment) = findNavController(fragment).navigateUp()

    /** Back to the number entry of the login, leaving the code screens. */
    @JvmStatic
    fun resetToLogin(fragment: Fragment) =
        findNavController(fragment).navigate(R.id.loginFragment, null, popUpToNavOptions(R.id.loginFragment, true))

    /** After the call-rating dialog: back to the dialer. */
    @JvmStatic
    fun navigateAfterRating(activity: MainActivity, args: Bundle?) = activity.showDialer(args)
}

/**
 * Kotlin callers get the same pop options without naming the object.
 */
fun popUpToNavOptions(destinationId: Int, inclusive: Boolean) = NavigationHelper.popUpToNavOptions(destinationId, inclusive)

fun Fragment.navigateToAddBalance() = NavigationHelper.openRecharge(this)

fun Fragment.navigateToConferenceScheduling() = NavigationHelper.findNavController(this).navigate(R.id.conferenceSchedulingFragment)

/**
 * The contacts screen reads the address under "sipUri"; a null address is passed as a null entry.
 */
fun Fragment.navigateToContacts(sipUri: String?) =
    NavigationHelper.findNavController(this).navigate(R.id.masterContactsFragment, bundleOf("sipUri" to sipUri))

/** Shows the VoIP core's configuration file. */
fun Fragment.navigateToConfigFileViewer() {
    // The whole file is read as the dialog is built; if it is missing, readText throws and no
    // dialog shows.
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.debug_popup_show_config_file)
        .setMessage(File(corePreferences.configPath).readText())
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
