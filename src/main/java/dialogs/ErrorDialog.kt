package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.taltario.R

/** An error message with an OK button. */
object ErrorDialog {
    @JvmStatic
    fun show(context: Context, message: String) {
        AlertDialog.Builder(context).setTitle(R.string.error).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
