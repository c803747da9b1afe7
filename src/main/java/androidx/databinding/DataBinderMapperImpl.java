package androidx.databinding;

import android.view.View;

import com.taltario.R;

import app.databinding.ContactListBinding;
import app.databinding.PurchaseDetailsBinding;
import app.databinding.SmsCodeBinding;
import app.databinding.WarningTextBinding;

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
            default:
                return null;
        }
    }
}
