package org.linphone.activities.main.settings.fragments

import androidx.databinding.ViewDataBinding
import org.linphone.activities.GenericFragment

/** Base of the settings pages. */
abstract class GenericSettingFragment<B : ViewDataBinding> : GenericFragment<B>()
