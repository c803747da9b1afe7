package mainscreen

import com.taltario.base.UIEffect
import com.taltario.base.UiEvent
import com.taltario.base.UiState

/** The main screen's MainViewModel: what it is told and what it asks the activity to show. */
class MainState : UiState

interface MainEvent : UiEvent

object RunEvent : MainEvent
object RateAppEvent : MainEvent
object SetAppRatingEvent : MainEvent
object GiftCheckEvent : MainEvent
object WelcomeGiftCheckedEvent : MainEvent
object FcmTokenEvent : MainEvent
data class CallEndedEvent(val callId: String) : MainEvent

interface MainEffect : UIEffect

object RateAppEffect : MainEffect

/** A welcome gift: [amount] credited, shown in the currency [code]. */
data class GiftEffect(val code: String, val amount: Double) : MainEffect

/** Ask for the rating of the call [source]. */
data class CallRatingEffect(val source: String) : MainEffect
object LoadAvatarEffect : MainEffect
object PrimaryAction : MainEffect
object SecondaryAction : MainEffect
