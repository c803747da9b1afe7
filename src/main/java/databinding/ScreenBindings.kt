package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.taltario.R

// The bindings of the screens' layouts that bind no variables: their views, found by id. The
// fragment bindings are data bindings (androidx.databinding.DataBinderMapperImpl makes them); the
// dialog bindings are view bindings inflated by the caller.

/** The view of [id] under this one; a layout without it is an error. */
internal fun <T : View> View.view(id: Int): T = checkNotNull(findViewById(id)) { resources.getResourceName(id) }

/** A data binding with no variables and nothing to observe. */
abstract class ViewsBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}
}

/** The welcome (telz_about_fragment). */
class TelzAboutFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val btnCheck: Button = root.view(R.id.btnCheck)
    val textTerms: TextView = root.view(R.id.textTerms)
    val amp: TextView = root.view(R.id.amp)
    val textPrivacy: TextView = root.view(R.id.textPrivacy)
    val btnContinue: Button = root.view(R.id.btnContinue)
    val timeView: TextView = root.view(R.id.timeView)
    val messageView: TextView = root.view(R.id.messageView)
}

/** The login choice (choose_login_fragment). */
class ChooseLoginFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val backBtn: ImageView = root.view(R.id.backBtn)
    val btnSms: Button = root.view(R.id.btnSms)
    val btnPhoneCall: Button = root.view(R.id.btnPhoneCall)
}

/** The country field of the number entries (country_spinner). */
class CountrySpinnerBinding(root: View) {
    val countryCodeHolder: View = root.view(R.id.countryCodeHolder)
    val countryFlag: ImageView = root.view(R.id.countryFlag)
    val countryCode: TextView = root.view(R.id.countryCode)
}

/** The number entry of the SMS login (login_fragment). */
class LoginFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val backBtn: ImageView = root.view(R.id.backBtn)
    val btnContinue: Button = root.view(R.id.btnContinue)
    val editNumber: EditText = root.view(R.id.editNumber)
    val spinner = CountrySpinnerBinding(root.view(R.id.spinner))
}

/** The promo and invite codes (promo_code_fragment). */
class PromoCodeBinding private constructor(private val rootView: View) : ViewBinding {
    val codeEditable: EditText = rootView.view(R.id.codeEditable)
    val applyButton: Button = rootView.view(R.id.applyButton)
    val shareButton: Button = rootView.view(R.id.shareButton)
    val backButton: ImageView = rootView.view(R.id.backButton)
    val hintText: TextView = rootView.view(R.id.hintText)
    val promoCodeText: TextView = rootView.view(R.id.promoCodeText)
    val notify: TextView = rootView.view(R.id.notify)
    val codeSuccess: View = rootView.view(R.id.codeSuccess)
    val codeAlreadyInvitedAFriend: View = rootView.view(R.id.codeAlreadyInvitedAFriend)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = PromoCodeBinding(inflater.inflate(R.layout.promo_code_fragment, null, false))
    }
}

/** The welcome-bonus dialog (bonus_dialog). */
class BonusDialogBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField
    val messageText: TextView = rootView.view(R.id.messageText)

    @JvmField
    val okButton: Button = rootView.view(R.id.okButton)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = BonusDialogBinding(inflater.inflate(R.layout.bonus_dialog, null, false))
    }
}
