package org.linphone.activities.main.files.fragments

import androidx.databinding.ViewDataBinding
import org.linphone.activities.GenericFragment

/** Base of the file viewers: the file comes from the shared view model's content. */
abstract class GenericViewerFragment<B : ViewDataBinding> : GenericFragment<B>()
