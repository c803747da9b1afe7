/*
 * Collects the effect stream of the activity's effect view model and turns each effect into UI
 * work: rating and bonus dialogs on the UI thread, or an avatar load in the activity's lifecycle
 * scope. Dialog callbacks and the avatar load report back by sending actions to the same effect
 * view model or by refreshing the main view model.
 */
package org.linphone.activities.main

import androidx.lifecycle.lifecycleScope
import app.dialogs.BonusDialog
import app.dialogs.RatingDialog
import mainscreen.CallRatingEffect
import mainscreen.GiftEffect
import mainscreen.LoadAvatarEffect
import mainscreen.MainEffect
import mainscreen.PrimaryAction
import mainscreen.SecondaryAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class LaunchEffectsCoroutine(
    private val activity: MainActivity
) {
    suspend fun invokeWith(scope: CoroutineScope) {
        // Because launch returns at once, invokeWith does not wait for the collection, which runs
        // until the scope is cancelled or the flow ends.
        scope.launch {
            activity.effectViewModel().getEffects().collect (object : FlowCollector<MainEffect?> {
                override suspend fun emit(effect: MainEffect?) {
                    handleEffect(effect)
                }
            })
        }
    }

    private fun handleEffect(effect: MainEffect?) {
        when {
            effect is CallRatingEffect -> {
                activity.runOnUiThread {
                    navigateFromEffect(effect)
                }
            }
            effect is GiftEffect -> {
                activity.runOnUiThread {
                    showDialogFromEffect(effect)
                }
            }
            // This branch compares by equality rather than by type, so null and every unmatched
            // effect fall through and are ignored.
            effect == LoadAvatarEffect -> {
                activity.lifecycleScope.launch {
                    val loader = activity.getAvatarLoader()
                    val deferred = loader.loadAsync(this)
                    val result = deferred.await()
                    // SecondaryAction is sent only after a non-null user info has been loaded and
                    // the loader's callback fires.
                    result?.let { userInfo ->
                        activity.getAvatarLoader().load(userInfo) {
                            activity.effectViewModel().send(SecondaryAction)
                        }
                    }
                }
            }
        }
    }

    private fun navigateFromEffect(effect: CallRatingEffect) {
        RatingDialog.INSTANCE.showRatingDialog(activity, effect.source)
    }

    private fun showDialogFromEffect(effect: GiftEffect) {
        BonusDialog.INSTANCE.showBonusDialog(
            activity,
            effect.code,
            effect.amount,
            {
                activity.getMainViewModel().refresh()
                activity.getMainViewModel().updatePanel()
            },
            {
                activity.effectViewModel().send(PrimaryAction)
            }
        )
    }
}
