/*
 * Binds one string to a single text view that is also the layout root. setText, or setVariable
 * with id 1, stores the string, marks bit 0x1 and requests a rebind. executeBindings then copies
 * the string to the view only when its characters differ from what is shown. invalidateAll marks
 * bit 0x2 instead, and the constructor uses it to force the first pass.
 */
package app.ui.binding3;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TitleTextBinding extends TextValueBinding {

    // views
    public final TextView mboundView0;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: slot 0 is the root text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    // the layout's views are mapped once before the base constructor runs
    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        // Either flag triggers the update: 0x1 after setText, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            TextView view = this.mboundView0;
            CharSequence oldText = view.getText();
            // only touch the view when the text really changed
            if (text != oldText && (text != null || oldText.length() != 0)) {
                if ((Object) text instanceof Spanned) {
                    if (text.equals(oldText)) {
                        return;
                    }
                } else {
                    int i = 0;
                    // Example: the text "abc" over a shown "abd" has equal lengths, so the loop
                    // stops at index 2 and setText runs. Over a shown "abc" the loop reaches index
                    // 3 and returns, leaving the view untouched.
                    if ((text == null) == (oldText == null)) {
                        if (text == null) {
                            return;
                        }
                        int length = text.length();
                        // When the lengths differ, the loop is skipped and setText runs directly.
                        if (length == oldText.length()) {
                            while (true) {
                                if (i >= length) {
                                    // This return ends the whole pass, which only skips the update
                                    // because this is the one view bound.
                                    return;
                                }
                                if (text.charAt(i) != oldText.charAt(i)) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                }
                view.setText(text);
            }
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
        return false;
    }
    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for the text.
        notifyPropertyChanged(1);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is cast to String, so a value of any other type throws ClassCastException.
        if (variableId == 1) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
