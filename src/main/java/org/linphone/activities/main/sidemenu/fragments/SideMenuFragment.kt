package org.linphone.activities.main.sidemenu.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import app.databinding.SideMenuBinding
import app.dialogs.BonusDialog
import com.google.gson.Gson
import com.taltario.R
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import org.linphone.AccountManager
import org.linphone.MyMoreActivity
import org.linphone.activities.main.MainActivity
import org.linphone.activities.main.login.DialerEvent
import org.linphone.activities.main.login.viewmodels.LoginViewModel
import org.linphone.menu.SideMenuAdapter
import org.linphone.menu.SideMenuItem
import org.linphone.recording.RecordingsActivity

/**
 * The drawer's side menu: the user's number and balance, and the older menu's entries in its order
 * (with "get bonus" first while a possible gift is stored), each opening the newer screen the
 * program holds for it, else the older one.
 */
@AndroidEntryPoint
class SideMenuFragment : Hilt_SideMenuFragment<SideMenuBinding>() {
    private val viewModel: LoginViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.side_menu

    private val mainActivity get() = requireActivity() as MainActivity

    /** The gift the server said the user may get ("MyPrefs" possible_gift), or null. */
    private fun possibleGift() = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("possible_gift", null)
        ?.let { runCatching { JSONObject(it).getJSONObject("data") }.getOrNull() }

    private fun showItems() {
        val items = listOf(
            R.string.my_menu_add_credit to R.drawable.my_dollar,
            R.string.my_menu_rates to R.drawable.menu,
            R.string.my_menu_settings to R.drawable.menu_options,
            R.string.my_menu_invite_friends to R.drawable.menu_default,
            R.string.my_menu_recordings to R.drawable.menu_recordings,
            R.string.my_menu_contact_us to R.drawable.menu_about,
            R.string.my_menu_more to R.drawable.menu
        ).map { SideMenuItem(getString(it.first), it.second) }
        val bonus = listOfNotNull(possibleGift()?.let { SideMenuItem(getString(R.string.my_menu_get_bonus), R.drawable.led_connected) })
        binding.itemList.adapter = SideMenuAdapter(requireContext(), R.layout.side_menu_item_cell, bonus + items)
    }

    private fun open(item: String) {
        mainActivity.binding.drawerLayout.closeDrawers()
        val navController = mainActivity.navController
        when (item) {
            getString(R.string.my_menu_get_bonus) -> possibleGift()?.let {
                BonusDialog.INSTANCE.showBonusDialog(mainActivity, it.getString("currency_display"), it.getDouble("gift_display"), {}, {})
            }
            getString(R.string.my_menu_add_credit) -> navController.navigate(R.id.action_global_addCreditsFragment)
            getString(R.string.my_menu_rates) -> navController.navigate(
                R.id.webViewFragment,
                Bundle().apply {
                    putString("name", getString(R.string.rates))
                    putString("link", viewModel.ratesLink())
                }
            )
            getString(R.string.my_menu_settings) -> navController.navigate(R.id.action_global_settingsFragment)
            getString(R.string.my_menu_invite_friends) -> navController.navigate(R.id.promoCodeFragment)
            getString(R.string.my_menu_recordings) -> startActivity(Intent(mainActivity, RecordingsActivity::class.java))
            getString(R.string.my_menu_contact_us) -> {
                mainActivity.prepareContactSupport()
                navController.navigate(R.id.action_global_assistantFragment)
            }
            getString(R.string.my_menu_more) -> startActivity(Intent(mainActivity, MyMoreActivity::class.java))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showItems()
        binding.itemList.setOnItemClickListener { parent, _, position, _ -> open(parent.getItemAtPosition(position).toString()) }
        binding.quit.setOnClickListener { mainActivity.finish() }
        // The balance in the account's display currency, as the older menu writes it.
        viewModel.getEvent().observe(viewLifecycleOwner) {
            if (it is DialerEvent.UpdateBalance) {
                binding.menuBalance.text = AccountManager.formatBalance(JSONObject(Gson().toJson(it.credit)), false)
            }
        }
        // Each opening shows the number, the entries and the balance anew.
        mainActivity.binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                binding.displayName.text = viewModel.getUserNumber()
                showItems()
                viewModel.refreshBalance()
            }
        })
    }
}
