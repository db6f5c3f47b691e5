package webview;

import androidx.compose.foundation.lazy.layout.r0_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel;
import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import toast.ToastDialog;

import app.ui4.CoroutineErrorHandler;

public final class OptionPhotoStateObserver extends ol.m_2 implements nl.l_2 {
    public final ol.e0_2<io.o1_2> $resultRef;
    public final OptionPhotoViewModel $viewModel;
    public final WebVehicleSafetyActivity activity;

    public OptionPhotoStateObserver(ol.e0_2<io.o1_2> resultRef, WebVehicleSafetyActivity webVehicleSafetyActivity, OptionPhotoViewModel optionPhotoViewModel) {
        super(1);
        this.$resultRef = resultRef;
        this.activity = webVehicleSafetyActivity;
        this.$viewModel = optionPhotoViewModel;
    }

    @Override
    public final Object u(Object obj) {
        Resource resource = (Resource) obj;
        ol.e0_2<io.o1_2> resultRef = this.$resultRef;
        io.o1_2 job = resultRef.n;
        if (job != null) {
            job.b(null);
        }
        WebVehicleSafetyActivity webVehicleSafetyActivity = this.activity;
        if (resource instanceof Resource.Loading) {
            resultRef.n = io.f_2.c(r0_2.f(webVehicleSafetyActivity), null, null, new VehicleSafetyLoadingCoroutine(webVehicleSafetyActivity, null), 3);
        }
        if (resource instanceof Resource.Success) {
            Resource.Success success = ApiResultUtils.successOrNull(resource);
            String key = success != null ? (String) success.data : null;
            al.n_2 imagePath = this.$viewModel.imagePath.d();
            String filePath;
            if (imagePath == null || (filePath = (String) imagePath.o) == null) {
                filePath = "";
            }
            String imageKey = key != null ? key : "";
            int marker = WebVehicleSafetyActivity.initMarker;
            webVehicleSafetyActivity.getClass();
            LifecycleCoroutineScope scope = r0_2.f(webVehicleSafetyActivity);
            CoroutineErrorHandler.Companion errorHandler = CoroutineErrorHandler.Companion;
            po.c_2 defaultDispatcher = io.v0_2.a;
            io.w1_2 mainDispatcher = no.p_2.a;
            errorHandler.getClass();
            // Runs on the main dispatcher together with the shared error handler.
            io.f_2.c(scope, el.f_2.a_2.a_3.c(errorHandler, mainDispatcher), null, new SendVehicleSafetyImageCoroutine(filePath, webVehicleSafetyActivity, imageKey, null), 2);
        } else if (resource instanceof Resource.Error) {
            Map<String, String> messages = webVehicleSafetyActivity.getViewModel().messages.d();
            String message = messages != null ? messages.get("msg_upload_img_inspection_fail") : null;
            new ToastDialog(12, message != null ? message : "", true).showInActivity(webVehicleSafetyActivity);
        }
        return al.w_2.a;
    }
}
