/*
 * Abstract Hilt bases for the login screens. Each overrides inject to cast the component it
 * receives to FragmentComponent, then passes itself, cast to its own screen, to the matching
 * inject overload.
 */
package org.linphone.activities.main.login.fragments

import androidx.databinding.ViewDataBinding
import app.di.FragmentComponent
import org.linphone.activities.HiltFragment

// The Hilt bases of this package's screens: each gives its screen to its inject method.

abstract class Hilt_CallCodeFragment<B : ViewDataBinding> : HiltFragment<B>() {
    /**
     * Both casts throw ClassCastException if the component is of another type, or if a class other
     * than CallCodeFragment extends this base.
     */
    override fun inject(fragmentComponent: Any) = (fragmentComponent as FragmentComponent).inject(this as CallCodeFragment)
}

abstract class Hilt_ChooseLoginFragment<B : ViewDataBinding> : HiltFragment<B>() {
    /**
     * The cast to the concrete screen picks the inject overload at compile time, so each base must
     * name exactly its own subclass.
     */
    override fun inject(fragmentComponent: Any) = (fragmentComponent as FragmentComponent).inject(this as ChooseLoginFragment)
}

abstract class Hilt_LoginCallFragment<B : ViewDataBinding> : HiltFragment<B>() {
    override fun inject(fragmentComponent: Any) = (fragmentComponent as FragmentComponent).inject(this as LoginCallFragment)
}

abstract class Hilt_LoginFragment<B : ViewDataBinding> : HiltFragment<B>() {
    override fun inject(fragmentComponent: Any) = (fragmentComponent as FragmentComponent).inject(this as LoginFragment)
}

abstract class Hilt_SendSmsCodeFragment<B : ViewDataBinding> : HiltFragment<B>() {
    override fun inject(fragmentComponent: Any) = (fragmentComponent as FragmentComponent).inject(this as SendSmsCodeFragment)
}

abstract class Hilt_TelzAboutFragment<B : ViewDataBinding> : HiltFragment<B>() {
    override fun inject(fragmentComponent: Any) = (fragmentComponent as FragmentComponent).inject(this as TelzAboutFragment)
}
