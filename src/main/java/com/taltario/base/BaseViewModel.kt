/*
 * Serves as a base for view models that take UI events in, pass each one to the subclass's
 * handleEvent on viewModelScope, and send one-off effects back out. Events and effects use shared
 * flows without replay. An event or effect emitted while nothing collects is dropped, so
 * subscribeToEvents must run before sendEvent is used.
 */
package com.taltario.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.linphone.core.tools.Log

internal abstract class BaseViewModel<State : UiState, Event : UiEvent, Effect : UIEffect>(
    initialVal: State) : ViewModel() {
    private val tag = this.javaClass.simpleName

    private val state: MutableStateFlow<State> = MutableStateFlow(initialVal)

    private val effects = MutableSharedFlow<Effect>()

    private fun <T> Flow<T?>.shareInScope(): Flow<T?> = shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Subclasses may override this to derive a further flow; the default ignores the receiver and
     * yields a single Unit.
     */
    protected open fun <T> Flow<T?>.transformFlow(): Flow<Any?> = flowOf(Unit)


    private val events = MutableSharedFlow<Event>()

    // Effects as seen by collectors, logged when they pass through
    val effect: Flow<Effect>
        get() = effects.onEach { Log.d(tag, "effect: $it") }

    fun sendEvent(event: Event) {
        viewModelScope.launch { events.emit(event) }
    }

    protected fun sendEffect(effect: Effect) {
        viewModelScope.launch { effects.emit(effect) }
    }

    protected abstract suspend fun handleEvent(it: Event)

    /**
     * Eager sharing starts collecting the event flow in viewModelScope at once, so events are
     * handled until the view model is cleared.
     */
    protected fun subscribeToEvents() {
        // Logs every incoming event and hands it to handleEvent
         events.onEach {
                 Log.d(tag, "event: $it")
                 handleEvent(it)
         }.shareInScope().transformFlow().shareInScope()
    }
}
