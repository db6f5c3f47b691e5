/*
 * Reacts to each state of a vehicle-safety photo upload. Every new state first cancels the job
 * held in the shared resultRef, so a loading coroutine from an earlier state stops. Loading starts
 * VehicleSafetyLoadingCoroutine and stores its job. Success reads the uploaded key and the local
 * image path, then launches SendVehicleSafetyImageCoroutine on the main dispatcher with the shared
 * error handler. Error shows a toast with the localized upload-failure text.
 */
package webview;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel;
import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import toast.ToastDialog;

import app.ui4.CoroutineErrorHandler;
import app.ui4.LiveDataMergeKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class OptionPhotoStateObserver extends Lambda implements Function1 {
    /**
     * Holds the current loading job between calls. It is passed in from outside, so the code that
     * built this observer shares the same reference.
     */
    public final Ref.ObjectRef<Job> $resultRef;
    public final OptionPhotoViewModel $viewModel;
    public final WebVehicleSafetyActivity activity;

    public OptionPhotoStateObserver(Ref.ObjectRef<Job> resultRef, WebVehicleSafetyActivity webVehicleSafetyActivity, OptionPhotoViewModel optionPhotoViewModel) {
        super(1);
        this.$resultRef = resultRef;
        this.activity = webVehicleSafetyActivity;
        this.$viewModel = optionPhotoViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        Ref.ObjectRef<Job> resultRef = this.$resultRef;
        Job job = resultRef.element;
        if (job != null) {
            // Cancelling before the branch means a Success or Error always ends the loading job
            // started by the previous Loading.
            job.cancel(null);
        }
        WebVehicleSafetyActivity webVehicleSafetyActivity = this.activity;
        if (resource instanceof Resource.Loading) {
            resultRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(webVehicleSafetyActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VehicleSafetyLoadingCoroutine(webVehicleSafetyActivity, null));
        }
        if (resource instanceof Resource.Success) {
            Resource.Success success = ApiResultUtils.successOrNull(resource);
            // The success payload is the key returned for the uploaded image. A null key becomes
            // an empty string below.
            String key = success != null ? (String) success.data : null;
            Pair imagePath = this.$viewModel.getImagePath().getValue();
            String filePath;
            // The second element of the image-path pair is the local file path. A missing pair or
            // path becomes "", and the send coroutine then fails its file-exists check.
            if (imagePath == null || (filePath = (String) imagePath.getSecond()) == null) {
                filePath = "";
            }
            String imageKey = key != null ? key : "";
            webVehicleSafetyActivity.getClass();
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(webVehicleSafetyActivity);
            CoroutineErrorHandler errorHandler = LiveDataMergeKt.exceptionHandler;
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            errorHandler.getClass();
            // Runs on the main dispatcher together with the shared error handler.
            BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(errorHandler, mainDispatcher), CoroutineStart.DEFAULT, new SendVehicleSafetyImageCoroutine(filePath, webVehicleSafetyActivity, imageKey, null));
        } else if (resource instanceof Resource.Error) {
            Map<String, String> messages = webVehicleSafetyActivity.getVm().getTextMap().getValue();
            // If the text map or the entry is missing, the toast shows an empty message.
            String message = messages != null ? messages.get("msg_upload_img_inspection_fail") : null;
            new ToastDialog(12, message != null ? message : "", true).showInActivity(webVehicleSafetyActivity);
        }
        return Unit.INSTANCE;
    }
}
