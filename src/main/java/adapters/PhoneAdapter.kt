package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltario.R
import org.linphone.usecase.Phone

/**
 * The account's phone numbers, one row each (mychangenumber_cell): the number, and a mark for the
 * one shown to the called and for the one called back; a tap on a row passes its phone on.
 */
class PhoneAdapter(private val phones: List<Phone>, private val onClick: (Phone) -> Unit) :
    RecyclerView.Adapter<PhoneAdapter.Holder>() {

    class Holder(val row: View) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.mychangenumber_cell, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val phone = phones[position]
        holder.row.findViewById<TextView>(R.id.phone).text = phone.phone
        holder.row.findViewById<View>(R.id.active_phone).isVisible = phone.display
        holder.row.findViewById<View>(R.id.callback_number).isVisible = phone.callback
        holder.row.setOnClickListener { onClick(phone) }
    }

    override fun getItemCount() = phones.size
}
