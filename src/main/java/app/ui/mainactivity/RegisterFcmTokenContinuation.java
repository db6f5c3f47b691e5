/*
 * Resume object for MainViewModel.registerFcmToken. When resumed, it stores the value in result
 * and sets label's high bit. It then calls registerFcmToken again with this view model, a null
 * second argument and itself.
 */
package app.ui.mainactivity;

import net.zallerel.driver.app.ui.main.MainViewModel;

@gl.e_2(c = "net.zallerel.driver.app.ui.main.MainViewModel", f = "MainViewModel.kt", l = 295, m = "registerFcmToken")
public final class RegisterFcmTokenContinuation extends gl.c_2 {
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public RegisterFcmTokenContinuation(MainViewModel mainViewModel, gl.c_2 continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.registerFcmToken(this.viewModel, null, this);
    }
}
