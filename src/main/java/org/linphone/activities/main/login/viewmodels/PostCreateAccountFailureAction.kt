/*
 * A no-argument callback that posts a failed-to-create-account error as a string resource event.
 */
package org.linphone.activities.main.login.viewmodels

import com.taltario.R
import ui.ViewModelEvent

internal class PostCreateAccountFailureAction(
    private val model: LoginViewModel,
) : () -> Unit {

    override fun invoke() {
        model.events.value = ViewModelEvent.ErrorResource(R.string.error_failed_to_create_account)
    }
}
