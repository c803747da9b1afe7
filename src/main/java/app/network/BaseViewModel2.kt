/*
 * Base for view models that keep one UI state and pass events and effects through coroutine flows
 * in viewModelScope. Callers post with sendEvent and sendEffect; events reach handleEvent only
 * after a subclass calls collectEvents, effects reach the UI through observeEffects, and
 * updateState changes the state.
 */
package app.network

import androidx.lifecycle.ViewModel
import com.taltario.base.UIEffect as UiEffect
import com.taltario.base.UiEvent
import com.taltario.base.UiState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.linphone.core.tools.Log

abstract class BaseViewModel2<State : UiState, Event : UiEvent, Effect : UiEffect>(
    initialState: State
) : ViewModel() {

    private val tag = this::class.java.simpleName

    private val stateFlow = MutableStateFlow(initialState)
    /**
     * With no replay or buffer, an effect emitted while nothing collects is lost;
     * effectSubscriptionCount shows whether anyone is listening.
     */
    private val effectChannel = MutableSharedFlow<Effect>()
    private val eventChannel = MutableSharedFlow<Event>()

    private fun <T> Flow<T>.stateIn(): Flow<T> =
        this.shareIn(this@BaseViewModel2.viewModelScope, SharingStarted.Eagerly)

    protected open fun Flow<Event>.initialFlow(): Flow<Any?> = flowOf(Unit)

    /**
     * Each call builds a new shared flow, whose upstream collection starts with its first
     * collector and stops when the last leaves.
     */
    fun observeEffects(): SharedFlow<Effect> =
        effectChannel
            .onEach { Log.i(tag, "effect: $it") }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    // Number of active collectors of the effect stream
    val effectSubscriptionCount: StateFlow<Int>
        get() = effectChannel.subscriptionCount

    val state: StateFlow<State>
        get() = stateFlow

    fun sendEffect(effect: Effect) {
        viewModelScope.launch {
            effectChannel.emit(effect)
        }
    }

    fun sendEvent(event: Event) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    /**
     * Eager sharing starts collecting at once in viewModelScope, so handleEvent sees only events
     * sent after this call; each further call adds another collector, handling every event once
     * more.
     */
    protected fun collectEvents() {
        eventChannel
            .onEach {
                Log.i(tag, "event: $it")
                handleEvent(it)
            }
            .stateIn()
            .initialFlow()
            .stateIn()
    }

    /**
     * update retries the updater until its compare-and-set succeeds, so the updater may run more
     * than once.
     */
    fun updateState(updater: (State) -> State) =
        stateFlow.update(updater)

    protected abstract suspend fun handleEvent(event: Event)
}
