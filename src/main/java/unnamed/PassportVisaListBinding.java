/*
 * Only passes its root view on to ViewLookupBinding and looks up no views of its own.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/passport_visa_list.xml: no screen reads it through the mapper.
 */
public class PassportVisaListBinding extends ViewLookupBinding {
    public PassportVisaListBinding(View root) {
        super(root);
    }
}
