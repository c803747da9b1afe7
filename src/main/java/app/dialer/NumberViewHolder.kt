/*
 * Shows one phone number row in a RecyclerView list. The constructor inflates the row layout, and
 * bind fills in the number and optional label, then wires two taps: the number copies itself with
 * a toast, and the call button hands the item's address and position to the caller's callback.
 */
package app.dialer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.taltario.R

import calls.CallActions
import org.linphone.core.Address

/**
 * The row is inflated with attachToRoot false because RecyclerView adds the view to the parent
 * itself.
 */
class NumberViewHolder(parentView: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.layout_number, parentView, false)) {

    fun bind(item: CallActions, i: Int, clickItem: (Address?, Int) -> Unit) {
        val textNumber = itemView.findViewById<TextView>(R.id.textNumber)
        val typeLabel = itemView.findViewById<TextView>(R.id.typeLabel)
        val btnCall = itemView.findViewById<ImageView>(R.id.btnCall)

        textNumber.text = item.number

        // Tapping the number copies it to the clipboard
        textNumber.setOnClickListener {
            // Copies the displayed number, not the address that goes to clickItem.
            val numberText = textNumber.text.toString()
            val clipboard =
                itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Text", numberText)

            clipboard.setPrimaryClip(clip)
            Toast.makeText(itemView.context, "Number is copied", Toast.LENGTH_SHORT).show()
        }

        // Optional type label
        if (item.label.isNotEmpty()) {
            typeLabel.text = item.label
            typeLabel.visibility = View.VISIBLE
        } else {
            // GONE, unlike INVISIBLE, frees the label's space, and setting it here also clears a
            // label left visible by a recycled row.
            typeLabel.visibility = View.GONE
        }

        // Click call button
        btnCall.setOnClickListener {
            // Passes i as it stood when bind ran, and the address may be null as the callback type
            // allows.
            clickItem.invoke(item.address, i)
        }
    }
}
