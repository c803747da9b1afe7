package org.linphone.activities.main.settings.fragments

import androidx.databinding.ViewDataBinding
import app.di.FragmentComponent
import org.linphone.activities.HiltFragment

// The Hilt bases of this package's screens: each gives its screen to its inject method.

abstract class Hilt_ManagePhoneFragment<B : ViewDataBinding> : HiltFragment<B>() {
    override fun inject(fragmentComponent: Any) = (fragmentComponent as FragmentComponent).inject(this as ManagePhoneFragment)
}

abstract class Hilt_SettingsFragment<B : ViewDataBinding> : HiltFragment<B>() {
    override fun inject(fragmentComponent: Any) = (fragmentComponent as SettingsFragmentInjector).inject(this as SettingsFragment)
}
