package org.linphone.activities.main.callback.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.taltario.R
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.login.viewmodels.LoginViewModel

/**
 * The callback going on: the dialer opens it once the service calls the user back at "number".
 * Hanging up kills the callback; once it is killed the screen goes back.
 */
class CallBackFragment : Fragment(R.layout.callback_fragment) {
    private val viewModelLogin: LoginViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.callbackNumber).text =
            getString(R.string.callback_calling_you, arguments?.getString("number").orEmpty())
        view.findViewById<View>(R.id.callbackHangup).setOnClickListener { viewModelLogin.killCallback() }
        viewModelLogin.getEvent().observe(viewLifecycleOwner) {
            if (it == DialerEvent.CallbackKilled) findNavController().popBackStack()
        }
    }
}
