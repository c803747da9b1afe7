/*
 * Lists a fixed Phone list as one-line text rows and hands the tapped row's Phone to the onClick
 * callback; rows are bound by position and recycled.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.linphone.usecase.Phone

/** The account's phone numbers, one row each; a tap on a row passes its phone on. */
class PhoneAdapter(private val phones: List<Phone>, private val onClick: (Phone) -> Unit) :
    RecyclerView.Adapter<PhoneAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val phone = phones[position]
        holder.text.text = phone.phone
        /**
         * The listener is set on every bind, so a recycled row reports the phone it now shows.
         */
        holder.text.setOnClickListener { onClick(phone) }
    }

    override fun getItemCount() = phones.size
}
