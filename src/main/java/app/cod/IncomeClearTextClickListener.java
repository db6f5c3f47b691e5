/*
 * Click listener that empties the form binding's editText; watchers on that field see the cleared
 * text like any other edit, and the view argument is unused.
 */
package app.cod;

import android.view.View;


import app.ui.binding3.FormBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class IncomeClearTextClickListener implements View.OnClickListener {
    public final FormBindingBase binding;

    public IncomeClearTextClickListener(FormBindingBase formBindingBase) {
        this.binding = formBindingBase;
    }

    @Override
    public final void onClick(View view) {
        FormBindingBase formBindingBase = this.binding;
        Intrinsics.checkNotNullParameter(formBindingBase, "$this_run");
        formBindingBase.editText.getText().clear();
    }
}
