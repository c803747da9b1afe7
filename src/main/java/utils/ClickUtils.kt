package utils

import android.view.View
import app.view.ClickDebouncer

/** app.view.ClickDebouncer in the forms the Kotlin screens call it: an extension on the view, or with the view first. */
object ClickUtils {
    fun View.setDebouncedClickListener(delay: Long = 500, action: (View) -> Unit) =
        ClickDebouncer.INSTANCE.setDebouncedClickListener(this, {}, delay, action)

    @JvmName("setDebouncedClickListenerOf")
    fun setDebouncedClickListener(view: View, debounceTime: Long = 500, action: (View) -> Unit) =
        view.setDebouncedClickListener(debounceTime, action)
}
