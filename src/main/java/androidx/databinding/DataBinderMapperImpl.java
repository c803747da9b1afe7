package androidx.databinding;

import android.view.View;

import com.taltario.R;

import app.databinding.ContactListBinding;
import app.databinding.CreditBinding;
import app.databinding.NetworkSettingsBinding;
import app.databinding.PhotoViewBinding;
import app.databinding.PurchaseDetailsBinding;
import app.databinding.SettingInputBindingImpl;
import app.databinding.SmsCodeBinding;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.VerifyCodeBinding;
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
            default:
                return null;
        }
    }
}
