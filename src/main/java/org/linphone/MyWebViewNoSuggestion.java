/*
 * Turns off keyboard suggestions for every text field in the web view by adding a flag to the
 * editor info after the normal input connection is made.
 */
package org.linphone;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

/** A web view whose text fields get no keyboard suggestions. */
public class MyWebViewNoSuggestion extends WebView {
    public MyWebViewNoSuggestion(Context context) {
        super(context);
    }

    public MyWebViewNoSuggestion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // OR keeps the field's other input-type bits, such as password or number, and only adds
        // the no-suggestions flag.
        outAttrs.inputType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        return connection;
    }
}
