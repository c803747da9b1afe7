package textviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.linphone.core.Content

/** Makes a file viewer's view model, whose constructor takes the shown [content]. */
class ContentViewModelFactory(private val content: Content) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Content::class.java).newInstance(content)
}
