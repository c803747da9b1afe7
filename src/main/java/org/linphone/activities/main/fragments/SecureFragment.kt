package org.linphone.activities.main.fragments

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import org.linphone.activities.GenericFragment

/** A screen whose window content is kept out of screenshots and the recent-apps preview while it is shown. */
abstract class SecureFragment<B : ViewDataBinding> : GenericFragment<B>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroyView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroyView()
    }
}
