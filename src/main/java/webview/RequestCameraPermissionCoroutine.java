package webview;

import app.ui.listeners.PermissionSwitchListener;

import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

@gl.e_2(c = "net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity$takeImageWithPermission$1", f = "WebVehicleSafetyActivity.kt", l = {}, m = "invokeSuspend")
public final class RequestCameraPermissionCoroutine extends gl.i_2 implements nl.p_2 {
    public final String[] $permissions;
    public final WebVehicleSafetyActivity activity;

    public RequestCameraPermissionCoroutine(WebVehicleSafetyActivity webVehicleSafetyActivity, String[] strArr, el.d_2<? super RequestCameraPermissionCoroutine> continuation) {
        super(2, (el.d_2) continuation);
        this.activity = webVehicleSafetyActivity;
        this.$permissions = strArr;
    }

    @Override
    public final Object B(Object coroutineScope, Object continuation) {
        io.f0_2 scope = (io.f0_2) coroutineScope;
        return ((RequestCameraPermissionCoroutine) b((el.d_2) continuation, scope)).i(al.w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 completion, Object obj) {
        return new RequestCameraPermissionCoroutine(this.activity, this.$permissions, completion);
    }

    @Override
    public final Object i(Object obj) {
        fl.a_2 suspended = fl.a_2.COROUTINE_SUSPENDED;
        al.q_2.b(obj);
        WebVehicleSafetyActivity webVehicleSafetyActivity = this.activity;
        bj.a_2 permissionRequest = uk.c_2.j(webVehicleSafetyActivity);
        String[] permissions = this.$permissions;
        permissionRequest.a(bl.n_2.P(permissions)).e(new PermissionSwitchListener(webVehicleSafetyActivity, permissions));
        return al.w_2.a;
    }
}
