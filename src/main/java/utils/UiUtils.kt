package utils

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import viewmodels.ConfirmDialogData
import zendesk.support.guide.HelpCenterActivity

// The small helpers the screens call.

object ToastUtils {
    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

object ClipboardHelper {
    /** The clipboard's first text, or "" when it holds none. */
    fun getText(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip ?: return ""
        return if (clip.itemCount > 0) clip.getItemAt(0).coerceToText(context).toString() else ""
    }
}

object PhoneNumberHelper {
    /** A typed or pasted number as dialled: a leading 00 becomes +, separators go. */
    fun normalize(number: String): String {
        val digits = number.filter { it.isDigit() || it == '+' }
        return if (digits.startsWith("00")) "+" + digits.substring(2) else digits
    }
}

object AppUtils {
    /** Lets the user send the address of the uploaded logs with another app. */
    fun shareLogsUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(intent, null))
    }
}

object SupportHelper {
    /** Opens the help page [url] in the browser, or the help center when there is none. */
    fun openHelp(context: Context, url: String?) {
        val intent = if (url.isNullOrEmpty()) Intent(context, HelpCenterActivity::class.java) else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

object DialogFactory {
    /** A confirmation dialog: the question, its confirm button and cancel. */
    fun create(context: Context, data: ConfirmDialogData): Dialog {
        val dialog = AlertDialog.Builder(context)
            .setMessage(data.message)
            .setPositiveButton(android.R.string.ok) { _, _ -> data.confirm?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> data.cancel?.invoke() }
            .create()
        // The confirm label is given after the dialog is made, so it is applied when it shows.
        dialog.setOnShowListener { data.confirmLabel?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).text = it } }
        return dialog
    }
}

/** Shows the flag drawable of a country. */
fun ImageView.loadFlag(flag: Int) = setImageResource(flag)
