package org.linphone.activities.voip.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.module.Preferences
import com.taltario.R
import org.linphone.LinphoneApplication.Companion.coreContext
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub

/**
 * The in-call status bar (VoipStatusBinding, under the names it reads): the current call's state
 * as the core reports it (the user's number while there is no call), a status icon after that
 * state, an action icon that pauses or resumes the call, and a video icon shown while the call
 * sends video, which turns the video off.
 */
class StatusViewModel(private val prefs: Preferences) : ViewModel() {
    val status = MutableLiveData<String>()

    /** The status icon. */
    val showResume = MutableLiveData<Int>()

    /** The action icon and its description. */
    val showPause = MutableLiveData<Int>()

    val pendingVideoVisibility = MutableLiveData<Int>()

    /** The calls of the core here carry no video until told so. */
    val isVideoEnabled = MutableLiveData(false)

    /** The video icon and its description. */
    val resumeVisibility = MutableLiveData(R.drawable.call_video_start)

    val pauseVisibility = MutableLiveData(R.string.call_video)

    private val listener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String) {
            if (call == core.calls.firstOrNull() || core.callsNb == 0) {
                show(core.calls.firstOrNull(), message)
            }
        }
    }

    init {
        coreContext.core.addListener(listener)
        show(coreContext.core.calls.firstOrNull(), null)
    }

    override fun onCleared() {
        coreContext.core.removeListener(listener)
    }

    /** Pauses the running call, or resumes the paused one. */
    fun onActionIconClicked() {
        val call = coreContext.core.calls.firstOrNull() ?: return
        when (call.state) {
            Call.State.StreamsRunning -> call.pause()
            Call.State.Paused -> call.resume()
            else -> {}
        }
    }

    fun onVideoIconClicked() {
        isVideoEnabled.value = false
    }

    private fun show(call: Call?, message: String?) {
        status.value = if (call == null) prefs.getString("userNumber") else message ?: call.state.name
        val paused = call?.state == Call.State.Paused
        showResume.value = when {
            call == null -> android.R.drawable.presence_offline
            paused -> android.R.drawable.presence_away
            else -> android.R.drawable.presence_online
        }
        showPause.value = if (paused) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause
        pendingVideoVisibility.value = if (paused) R.string.call_resume else R.string.call_pause
    }
}
