package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.viewbinding.ViewBinding
import com.taltario.R
import databinding.CountrySpinnerBinding
import databinding.ViewsBinding
import databinding.view

// The bindings of the login, payment-method and assistant screens and of the country picker's row,
// which bind no variables: their views, found by id (see databinding.ViewsBinding).

/** The number entry of the login by call (login_call_fragment). */
class LoginCallFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val backBtn: ImageView = root.view(R.id.backBtn)
    val btnContinue: Button = root.view(R.id.btnContinue)
    val editNumber: EditText = root.view(R.id.editNumber)
    val spinner = CountrySpinnerBinding(root.view(R.id.spinner))
}

/** The payment methods (add_credits_fragment). */
class AddCreditsFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val back: ImageView = root.view(R.id.back)
    val inAppBtn: Button = root.view(R.id.inAppBtn)
    val btnPayPal: Button = root.view(R.id.btnPayPal)
    val creditCard: Button = root.view(R.id.creditCard)
    val googlePayBtn: Button = root.view(R.id.googlePayBtn)
    val openLink: TextView = root.view(R.id.openLink)
    val paymentProcessing: TextView = root.view(R.id.paymentProcessing)
}

/** The about page (about_menu_fragment). */
class AboutMenuFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    @JvmField
    val back: ImageView = root.view(R.id.back)

    @JvmField
    val tvVersion: TextView = root.view(R.id.tvVersion)

    @JvmField
    val tvLicensePolicy: TextView = root.view(R.id.tvLicensePolicy)

    @JvmField
    val tvPrivatePolicy: TextView = root.view(R.id.tvPrivatePolicy)
}

/** The drawer's side menu (side_menu): the account, its balance, the entries and quit. */
class SideMenuBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val displayName: TextView = root.view(R.id.main_account_display_name)
    val menuBalance: TextView = root.view(R.id.menu_balance)
    val itemList: ListView = root.view(R.id.item_list)
    val quit: View = root.view(R.id.side_menu_quit)
}

/** The support screen's page behind the help center (assistant_fragment). */
class AssistantFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root)

/** A row of the country picker (country_picker_item). */
class CountryPickerItemBinding private constructor(private val rootView: RelativeLayout) : ViewBinding {
    @JvmField
    val flag: ImageView = rootView.view(R.id.flag)

    @JvmField
    val name: TextView = rootView.view(R.id.name)

    @JvmField
    val dialCode: TextView = rootView.view(R.id.dial_code)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CountryPickerItemBinding(inflater.inflate(R.layout.country_picker_item, parent, attachToParent) as RelativeLayout)
    }
}
