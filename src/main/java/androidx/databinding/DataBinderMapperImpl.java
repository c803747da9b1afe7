package androidx.databinding;

import android.view.View;

import com.taltario.R;

import app.databinding.AboutBinding2;
import app.databinding.AboutBinding;
import app.databinding.AccountInfoBindingImpl;
import app.databinding.AccountsListBinding;
import app.databinding.AnchorBarBinding;
import app.databinding.CallLogsFragmentBinding;
import app.databinding.ChatFileBubbleBinding;
import app.databinding.ChatForwardBinding;
import app.databinding.ChatMessageBinding2;
import app.databinding.ChatMessageBinding3;
import app.databinding.ChatRoomInfoBinding;
import app.databinding.ConferenceScheduleItemBinding;
import app.databinding.ContactActionsBinding;
import app.databinding.ContactCallBinding;
import app.databinding.ContactDetailBinding;
import app.databinding.ContactItemBindingImpl;
import app.databinding.ContactListBinding;
import app.databinding.ContactsEditBinding;
import app.databinding.ContactsSelectedBinding;
import app.databinding.CreditBinding;
import app.databinding.CurrencySelectorBinding;
import app.databinding.DebugSettingsBinding;
import app.databinding.DialpadBinding;
import app.databinding.EnumSpinnerBinding;
import app.databinding.EphemeralDurationBinding;
import app.databinding.FileMessageBinding;
import app.databinding.HistoryActionsBinding;
import app.databinding.IconGridBindingImpl;
import app.databinding.ItemButtonBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.MarqueeTextBinding;
import app.databinding.NetworkSettingsBinding;
import app.databinding.OutgoingCallBindingImpl;
import app.databinding.PausedBinding;
import app.databinding.PaymentOptionsBinding;
import app.databinding.PdfViewBinding;
import app.databinding.PhoneEntryBinding;
import app.databinding.PhoneInputBinding;
import app.databinding.PhoneNumberBinding;
import app.databinding.PhotoViewBinding;
import app.databinding.PurchaseDetailsBinding;
import app.databinding.SettingInputBindingImpl;
import app.databinding.SettingsPageBinding;
import app.databinding.SipFormBinding;
import app.databinding.SmsCodeBinding;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.TextPairBinding;
import app.databinding.TitleItemBinding;
import app.databinding.ToggleBindingImpl;
import app.databinding.TopBarBinding;
import app.databinding.VerifyCodeBinding;
import app.databinding.VoiceMessageBinding;
import app.databinding.WaitFragmentBinding;
import app.databinding.WaitLayoutBinding;
import app.databinding.WarningTextBinding;
import app.databinding.WebContentBindingImpl;

/**
 * The app's layout-to-binding table, as the data-binding compiler would generate it: DataBindingUtil asks
 * it for the binding of an inflated layout; the layout's root must carry the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutId) {
            case R.layout.inapp_purchase_preview_fragment:
                if ("layout/inapp_purchase_preview_fragment_0".equals(tag)) {
                    return new PurchaseDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for inapp_purchase_preview_fragment is invalid. Received: " + tag);
            case R.layout.manage_phone_fragment:
                if ("layout/manage_phone_fragment_0".equals(tag)) {
                    return new ContactListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for manage_phone_fragment is invalid. Received: " + tag);
            case R.layout.sms_code_fragment:
                if ("layout/sms_code_fragment_0".equals(tag)) {
                    return new SmsCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sms_code_fragment is invalid. Received: " + tag);
            case R.layout.warning_fragment:
                if ("layout/warning_fragment_0".equals(tag)) {
                    return new WarningTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for warning_fragment is invalid. Received: " + tag);
            case R.layout.settings_network_fragment:
                if ("layout/settings_network_fragment_0".equals(tag)) {
                    return new NetworkSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_network_fragment is invalid. Received: " + tag);
            case R.layout.settings_widget_switch:
                if ("layout/settings_widget_switch_0".equals(tag)) {
                    return new SwitchItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_widget_switch is invalid. Received: " + tag);
            case R.layout.settings_widget_text:
                if ("layout/settings_widget_text_0".equals(tag)) {
                    return new SettingInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_widget_text is invalid. Received: " + tag);
            case R.layout.file_image_viewer_fragment:
                if ("layout/file_image_viewer_fragment_0".equals(tag)) {
                    return new PhotoViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for file_image_viewer_fragment is invalid. Received: " + tag);
            case R.layout.generic_list_header:
                if ("layout/generic_list_header_0".equals(tag)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for generic_list_header is invalid. Received: " + tag);
            case R.layout.call_code_fragment:
                if ("layout/call_code_fragment_0".equals(tag)) {
                    return new VerifyCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for call_code_fragment is invalid. Received: " + tag);
            case R.layout.webview_fragment:
                if ("layout/webview_fragment_0".equals(tag)) {
                    return new WebContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
            case R.layout.iap_preview_new_fragment:
                if ("layout/iap_preview_new_fragment_0".equals(tag)) {
                    return new CreditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for iap_preview_new_fragment is invalid. Received: " + tag);
            case R.layout.about_fragment:
                if ("layout/about_fragment_0".equals(tag)) {
                    return new AboutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
            case R.layout.about_page:
                if ("layout/about_page_0".equals(tag)) {
                    return new AboutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for about_page is invalid. Received: " + tag);
            case R.layout.accounts_list_fragment:
                if ("layout/accounts_list_fragment_0".equals(tag)) {
                    return new AccountsListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for accounts_list_fragment is invalid. Received: " + tag);
            case R.layout.change_currency_fragment:
                if ("layout/change_currency_fragment_0".equals(tag)) {
                    return new CurrencySelectorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_currency_fragment is invalid. Received: " + tag);
            case R.layout.chat_room_ephemeral_duration_fragment:
                if ("layout/chat_room_ephemeral_duration_fragment_0".equals(tag)) {
                    return new EphemeralDurationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_room_ephemeral_duration_fragment is invalid. Received: " + tag);
            case R.layout.contact_actions:
                if ("layout/contact_actions_0".equals(tag)) {
                    return new ContactActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_actions is invalid. Received: " + tag);
            case R.layout.chat_file_bubble:
                if ("layout/chat_file_bubble_0".equals(tag)) {
                    return new ChatFileBubbleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_file_bubble is invalid. Received: " + tag);
            case R.layout.anchor_bar:
                if ("layout/anchor_bar_0".equals(tag)) {
                    return new AnchorBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for anchor_bar is invalid. Received: " + tag);
            case R.layout.marquee_text_item:
                if ("layout/marquee_text_item_0".equals(tag)) {
                    return new MarqueeTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for marquee_text_item is invalid. Received: " + tag);
            case R.layout.title_item:
                if ("layout/title_item_0".equals(tag)) {
                    return new TitleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for title_item is invalid. Received: " + tag);
            case R.layout.text_pair_item:
                if ("layout/text_pair_item_0".equals(tag)) {
                    return new TextPairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for text_pair_item is invalid. Received: " + tag);
            case R.layout.conference_scheduling_fragment:
                if ("layout/conference_scheduling_fragment_0".equals(tag)) {
                    return new app.databinding.ConferenceSchedulingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for conference_scheduling_fragment is invalid. Received: " + tag);
            case R.layout.conference_scheduling_participant_cell:
                if ("layout/conference_scheduling_participant_cell_0".equals(tag)) {
                    return new app.databinding.ContactItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for conference_scheduling_participant_cell is invalid. Received: " + tag);
            case R.layout.contact_check_cell:
                if ("layout/contact_check_cell_0".equals(tag)) {
                    return new app.databinding.ContactCheckItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_check_cell is invalid. Received: " + tag);
            case R.layout.contact_name_cell:
                if ("layout/contact_name_cell_0".equals(tag)) {
                    return new app.databinding.ContactNameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_name_cell is invalid. Received: " + tag);
            case R.layout.recording_list_cell:
                if ("layout/recording_list_cell_0".equals(tag)) {
                    return new app.databinding.OptionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recording_list_cell is invalid. Received: " + tag);
            case R.layout.voip_status_bar:
                if ("layout/voip_status_bar_0".equals(tag)) {
                    return new app.databinding.VoipStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for voip_status_bar is invalid. Received: " + tag);
            case R.layout.terms_fragment:
                if ("layout/terms_fragment_0".equals(tag)) {
                    return new app.databinding.TermsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for terms_fragment is invalid. Received: " + tag);
            case R.layout.payment_methods_fragment:
                if ("layout/payment_methods_fragment_0".equals(tag)) {
                    return new app.databinding.PaymentMethodsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_methods_fragment is invalid. Received: " + tag);
            case R.layout.settings_widget_basic:
                if ("layout/settings_widget_basic_0".equals(tag)) {
                    return new AccountInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_widget_basic is invalid. Received: " + tag);
            case R.layout.voip_paused_call_cell:
                if ("layout/voip_paused_call_cell_0".equals(tag)) {
                    return new PausedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for voip_paused_call_cell is invalid. Received: " + tag);
            case R.layout.settings_fragment:
                if ("layout/settings_fragment_0".equals(tag)) {
                    return new SettingsPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
            case R.layout.chat_message_voice_record_content:
                if ("layout/chat_message_voice_record_content_0".equals(tag)) {
                    return new VoiceMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_message_voice_record_content is invalid. Received: " + tag);
            case R.layout.file_message_item:
                if ("layout/file_message_item_0".equals(tag)) {
                    return new FileMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for file_message_item is invalid. Received: " + tag);
            case R.layout.top_bar_fragment_holder:
                if ("layout/top_bar_fragment_holder_0".equals(tag)) {
                    return new TopBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for top_bar_fragment_holder is invalid. Received: " + tag);
            case R.layout.history_master_fragment:
                if ("layout/history_master_fragment_0".equals(tag)) {
                    return new CallLogsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for history_master_fragment is invalid. Received: " + tag);
            case R.layout.contacts_selected_fragment:
                if ("layout/contacts_selected_fragment_0".equals(tag)) {
                    return new ContactsSelectedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contacts_selected_fragment is invalid. Received: " + tag);
            case R.layout.wait_layout:
                if ("layout/wait_layout_0".equals(tag)) {
                    return new WaitLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wait_layout is invalid. Received: " + tag);
            case R.layout.file_pdf_viewer_fragment:
                if ("layout/file_pdf_viewer_fragment_0".equals(tag)) {
                    return new PdfViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for file_pdf_viewer_fragment is invalid. Received: " + tag);
            case R.layout.file_text_viewer_fragment:
                if ("layout/file_text_viewer_fragment_0".equals(tag)) {
                    return new WaitFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for file_text_viewer_fragment is invalid. Received: " + tag);
            case R.layout.phone_input_field:
                if ("layout/phone_input_field_0".equals(tag)) {
                    return new PhoneInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for phone_input_field is invalid. Received: " + tag);
            case R.layout.payment_options:
                if ("layout/payment_options_0".equals(tag)) {
                    return new PaymentOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_options is invalid. Received: " + tag);
            case R.layout.sip_account_settings_fragment:
                if ("layout/sip_account_settings_fragment_0".equals(tag)) {
                    return new SipFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sip_account_settings_fragment is invalid. Received: " + tag);
            case R.layout.assistant_phone_login_fragment:
                if ("layout/assistant_phone_login_fragment_0".equals(tag)) {
                    return new PhoneEntryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for assistant_phone_login_fragment is invalid. Received: " + tag);
            case R.layout.contact_phone_number_fragment:
                if ("layout/contact_phone_number_fragment_0".equals(tag)) {
                    return new PhoneNumberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_phone_number_fragment is invalid. Received: " + tag);
            case R.layout.contact_list_cell:
                if ("layout/contact_list_cell_0".equals(tag)) {
                    return new ContactItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_list_cell is invalid. Received: " + tag);
            case R.layout.contacts_list_fragment:
                if ("layout/contacts_list_fragment_0".equals(tag)) {
                    return new ContactsEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contacts_list_fragment is invalid. Received: " + tag);
            case R.layout.voip_numpad:
                if ("layout/voip_numpad_0".equals(tag)) {
                    return new DialpadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for voip_numpad is invalid. Received: " + tag);
            case R.layout.settings_widget_list:
                if ("layout/settings_widget_list_0".equals(tag)) {
                    return new EnumSpinnerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_widget_list is invalid. Received: " + tag);
            case R.layout.history_actions_dialog:
                if ("layout/history_actions_dialog_0".equals(tag)) {
                    return new HistoryActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for history_actions_dialog is invalid. Received: " + tag);
            case R.layout.history_list_cell:
                if ("layout/history_list_cell_0".equals(tag)) {
                    return new ContactCallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for history_list_cell is invalid. Received: " + tag);
            case R.layout.contact_history_detail_fragment:
                if ("layout/contact_history_detail_fragment_0".equals(tag)) {
                    return new ContactDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_history_detail_fragment is invalid. Received: " + tag);
            case R.layout.chat_message_reply_preview:
                if ("layout/chat_message_reply_preview_0".equals(tag)) {
                    return new ChatMessageBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_message_reply_preview is invalid. Received: " + tag);
            case R.layout.chat_room_detail_fragment:
                if ("layout/chat_room_detail_fragment_0".equals(tag)) {
                    return new ChatRoomInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_room_detail_fragment is invalid. Received: " + tag);
            case R.layout.conference_schedule_cell:
                if ("layout/conference_schedule_cell_0".equals(tag)) {
                    return new ConferenceScheduleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for conference_schedule_cell is invalid. Received: " + tag);
            case R.layout.chat_room_forward_fragment:
                if ("layout/chat_room_forward_fragment_0".equals(tag)) {
                    return new ChatForwardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_room_forward_fragment is invalid. Received: " + tag);
            case R.layout.call_overlay:
                if ("layout/call_overlay_0".equals(tag)) {
                    return new ToggleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for call_overlay is invalid. Received: " + tag);
            case R.layout.voip_buttons_outgoing:
                if ("layout/voip_buttons_outgoing_0".equals(tag)) {
                    return new IconGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for voip_buttons_outgoing is invalid. Received: " + tag);
            case R.layout.voip_outgoing_call:
                if ("layout/voip_outgoing_call_0".equals(tag)) {
                    return new OutgoingCallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for voip_outgoing_call is invalid. Received: " + tag);
            case R.layout.main_activity:
                if ("layout/main_activity_0".equals(tag)) {
                    return new MainActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
            case R.layout.settings_advanced_fragment:
                if ("layout/settings_advanced_fragment_0".equals(tag)) {
                    return new DebugSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_advanced_fragment is invalid. Received: " + tag);
            case R.layout.chat_message_reply_bubble:
                if ("layout/chat_message_reply_bubble_0".equals(tag)) {
                    return new ItemButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_message_reply_bubble is invalid. Received: " + tag);
            case R.layout.chat_bubble:
                if ("layout/chat_bubble_0".equals(tag)) {
                    return new ChatMessageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_bubble is invalid. Received: " + tag);
            case R.layout.telz_about_fragment:
                if ("layout/telz_about_fragment_0".equals(tag)) {
                    return new databinding.TelzAboutFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for telz_about_fragment is invalid. Received: " + tag);
            case R.layout.choose_login_fragment:
                if ("layout/choose_login_fragment_0".equals(tag)) {
                    return new databinding.ChooseLoginFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for choose_login_fragment is invalid. Received: " + tag);
            case R.layout.login_fragment:
                if ("layout/login_fragment_0".equals(tag)) {
                    return new databinding.LoginFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
            case R.layout.login_call_fragment:
                if ("layout/login_call_fragment_0".equals(tag)) {
                    return new app.databinding.LoginCallFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for login_call_fragment is invalid. Received: " + tag);
            case R.layout.add_credits_fragment:
                if ("layout/add_credits_fragment_0".equals(tag)) {
                    return new app.databinding.AddCreditsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_credits_fragment is invalid. Received: " + tag);
            case R.layout.assistant_fragment:
                if ("layout/assistant_fragment_0".equals(tag)) {
                    return new app.databinding.AssistantFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for assistant_fragment is invalid. Received: " + tag);
            case R.layout.status_fragment:
                if ("layout/status_fragment_0".equals(tag)) {
                    return new app.databinding.BalanceStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for status_fragment is invalid. Received: " + tag);
            case R.layout.dialer_fragment:
                if ("layout/dialer_fragment_0".equals(tag)) {
                    return new app.databinding.DialerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialer_fragment is invalid. Received: " + tag);
            case R.layout.numpad:
                if ("layout/numpad_0".equals(tag)) {
                    return new app.databinding.NumpadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for numpad is invalid. Received: " + tag);
            case R.layout.contact_detail_fragment:
                if ("layout/contact_detail_fragment_0".equals(tag)) {
                    return new app.databinding.ContactDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_detail_fragment is invalid. Received: " + tag);
            case R.layout.side_menu:
                if ("layout/side_menu_0".equals(tag)) {
                    return new app.databinding.SideMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for side_menu is invalid. Received: " + tag);
            case R.layout.about_menu_fragment:
                if ("layout/about_menu_fragment_0".equals(tag)) {
                    return new app.databinding.AboutMenuFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for about_menu_fragment is invalid. Received: " + tag);
            case R.layout.settings_tunnel_fragment:
                if ("layout/settings_tunnel_fragment_0".equals(tag)) {
                    return new app.databinding.ImageItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_tunnel_fragment is invalid. Received: " + tag);
            default:
                return null;
        }
    }
}
