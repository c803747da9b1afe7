package org.linphone.activities.main.promo_code

import android.content.Intent
import android.widget.TextView
import app.module.Graph
import app.module.idleUntil
import app.module.settle
import com.taltario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.Device
import org.linphone.Screens.find
import org.linphone.Screens.menu
import org.linphone.Screens.signInByCall
import org.linphone.Screens.tap
import org.linphone.Screens.type
import org.linphone.Screens.waitFor
import org.linphone.activities.main.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The invite-code screen, opened from the side menu's "Invite friends" by a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest {
    private val graph = Graph()

    private fun inviteCode() = graph.useCase.getInviteCode(graph.body("get_invite_code")).test().settle().values()[0].data

    /** A friend's device with an account; this device is then a new one. */
    private val friendsCode = graph.login().let { inviteCode().inviteCode }.also { graph.newDevice() }
    private val activity = Device.launch().get() as MainActivity

    @Test
    fun ownCodeShowsAndIsSharedAWrongCodeShowsItsErrorAndAFriendsCodeApplies() {
        activity.signInByCall()
        activity.menu(R.string.my_menu_invite_friends)
        activity.waitFor(R.id.promoCodeFragment)
        val own = inviteCode().inviteCode
        idleUntil("the own code") { activity.find<TextView>(R.id.promoCodeText).text.toString() == own.uppercase() }

        tap(activity.find(R.id.shareButton))
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(own))

        val notify = activity.find<TextView>(R.id.notify)
        type(activity.find(R.id.codeEditable), "ZZZZZZ")
        tap(activity.find(R.id.applyButton))
        idleUntil("the refusal") { notify.isShown && notify.text.toString() == activity.getString(R.string.referrerNotFound) }

        type(activity.find(R.id.codeEditable), friendsCode)
        tap(activity.find(R.id.applyButton))
        idleUntil("the friend's code applied") { activity.find<TextView>(R.id.codeSuccess).isShown }
        assertEquals(activity.getString(R.string.successfullyRedeemed), activity.find<TextView>(R.id.codeSuccess).text.toString())
        assertEquals(true, inviteCode().isInvitedByFriend)
    }
}
