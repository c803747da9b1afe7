package app.textviewer

import androidx.lifecycle.ViewModel
import org.linphone.core.Content

/** Base of the view models that show the file of a chat [content]. */
abstract class BaseViewModel2(val content: Content) : ViewModel() {
    /** The path of the content's file on the device. */
    fun file(): String = content.filePath
}
