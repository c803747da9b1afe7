/*
 * Reads a text file from a Content into LiveData for display. The title is the file's name, and
 * the full text is read on the IO dispatcher as soon as the view model is created. loading is true
 * while the read runs and is set back to false whether it succeeds or fails. On failure, text
 * stays unset and the error is only logged.
 */
package app.textviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.linphone.core.Content
import org.linphone.core.tools.Log
import java.io.BufferedReader
import java.io.FileReader

class TextViewerViewModel(
    content: Content
) : BaseViewModel2(content) {

    val loading = MutableLiveData<Boolean>()
    val text = MutableLiveData<String>()
    val title = MutableLiveData<String>()

    init {
        title.value = java.io.File(file()).name
        loading.value = false
        loadText()
    }

    private fun loadText() {
        loading.value = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                var fileReader: FileReader? = null
                val bufferedReader: BufferedReader
                try {
                    fileReader = FileReader(file())
                    bufferedReader = BufferedReader(fileReader)
                    val stringBuilder = StringBuilder()
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        // readLine strips line terminators, so each line gets a newline added
                        // back. The text therefore always ends with a newline, and CR-LF endings
                        // become plain newlines.
                        stringBuilder.append(line)
                        stringBuilder.append('\n')
                    }
                    bufferedReader.close()
                    // postValue is needed because this runs on an IO thread, not the main thread.
                    text.postValue(stringBuilder.toString())
                    loading.postValue(false)
                } catch (e: Exception) {
                    Log.e("[Text Viewer] Exception: $e")
                    // On this path the reader is closed here, and any error from closing it is
                    // ignored so loading is still reset.
                    runCatching { fileReader?.close() }
                    loading.postValue(false)
                }
            }
        }
    }
}
