/*
 * Resumes SettingFragment.highlightServiceItem after a suspension, holding the binding, fragment,
 * label and latest result across the pause.
 */
package app.navigation2;

import gl.ContinuationImpl;
import gl.DebugMetadata;

import app.ui.binding3.HeaderListBaseBinding;

import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment", f = "SettingFragment.kt", l = {289, 293}, m = "focusItem")
public final class FocusItemContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public HeaderListBaseBinding binding;
    public SettingFragment fragment;
    public final SettingFragment owner;
    public int label;

    public FocusItemContinuation(SettingFragment owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption before highlightServiceItem is re-entered
        // with this continuation and a null argument.
        this.suspendFlags |= Integer.MIN_VALUE;
        return SettingFragment.highlightServiceItem(owner, null, this);
    }
}
