/*
 * Toggles the main drawer by reading its current state from the activity binding, closing it if it
 * is open and otherwise opening it, animated either way.
 */
package org.linphone.activities.main

import kotlin.jvm.internal.Lambda

internal class DrawerToggleHandler(
    private val activity: MainActivity
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        val binding = activity.binding
        if (binding.drawerLayout.isDrawerOpen(3)) {
            binding.drawerLayout.closeDrawer(binding.rootLayout, true)
        } else {
            binding.drawerLayout.openDrawer(binding.rootLayout, true)
        }
    }
}
