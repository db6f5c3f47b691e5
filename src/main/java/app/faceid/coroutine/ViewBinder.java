package app.faceid.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

/* Imports of case 2 and the default case, left out with them (see below).
import camera.CameraPosition;

import com.google.android.gms.internal.measurement.m5_2;
*/

import app.ui.binding3.ResultBaseBinding;
import app.ui.binding3.ToolbarBinding;

import java.util.List;
import java.util.Map;

import net.zallerel.driver.app.ui.faceid.CheckingActivity;
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteFragment;
import net.zallerel.driver.app.ui.parking.ParkingViewModel;
import net.zallerel.driver.app.ui.trip.fragment.business.status.BusinessStatusFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;

/*
import app.ui.parking.UpdateCameraCollector;
*/

import app.resources2.ColorRes;

import app.ui4.LiveDataMergeKt;

import app.base.viewmodel.BaseViewModel;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

/**
 * One function class serves several observers. kind picks the branch and fixes what type target
 * must be. Any kind other than 0 to 3 takes the default branch.
 */
public final class ViewBinder extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ViewBinder(int kind, Object target) {
        // Arity one: u takes a single argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0: {
                Map map = (Map) obj;
                Intrinsics.checkNotNull(map);
                CheckingActivity activity = (CheckingActivity) obj2;
                // The texts are stored on the activity before the view model and the header labels
                // read them.
                activity.texts = map;
                activity.createViewModel().sendText(map);
                androidx.databinding.ViewDataBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ResultBaseBinding resultBaseBinding = (ResultBaseBinding) binding;
                ToolbarBinding toolbarBinding = resultBaseBinding.headerBinding;
                toolbarBinding.tvHeader.setText(activity.texts.get("face_checkin"));
                toolbarBinding.tvHeader.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), ColorRes.white));
                resultBaseBinding.resultText.setText(activity.texts.get("face_position_your_face"));
                resultBaseBinding.titleText.setText(activity.texts.get("face_guide"));
                return Unit.INSTANCE;
            }
            case 1: {
                Map map = (Map) obj;
                BaseViewModel viewModel = ((DeleteFragment) obj2).getViewModelOwner();
                Intrinsics.checkNotNull(map);
                viewModel.sendText(map);
                return Unit.INSTANCE;
            }
            /*
             * Case 2 is the decompiled copy of the parking screen's camera lambda (its
             * UpdateCameraCollector stands twice and stays out of the build); the default case is an
             * obfuscated library lambda (x9/m5_2) that R8 merged into this class. Nothing in the app
             * creates either, so both are left out.
            case 2: {
                CameraPosition cameraPosition = (CameraPosition) obj;
                Intrinsics.checkNotNull(cameraPosition);
                ParkingViewModel viewModel = (ParkingViewModel) obj2;
                // getClass throws if viewModel is null, before any coroutine is started.
                viewModel.getClass();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                LiveDataMergeKt.CoroutineErrorHandler errorHandler = LiveDataMergeKt.errorHandler;
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                errorHandler.getClass();
                // Starts UpdateCameraCollector in the view model's scope, with errorHandler
                // combined with the dispatcher.
                BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(errorHandler, dispatcher), CoroutineStart.DEFAULT, new UpdateCameraCollector(viewModel, cameraPosition, null));
                return Unit.INSTANCE;
            }
            */
            case 3: {
                List list = (List) obj;
                BusinessStatusFragment businessStatusFragment = (BusinessStatusFragment) obj2;
                businessStatusFragment.getClass();
                KProperty<Object> property = BusinessStatusFragment.delegatedProperties[0];
                MultiAdapter adapter = (MultiAdapter) businessStatusFragment.adapterDelegate.getValue(businessStatusFragment, property);
                // The adapter can be null, and the list is then dropped without being shown.
                if (adapter != null) {
                    adapter.submitList(list);
                }
                return Unit.INSTANCE;
            }
            /*
            // Unlike the other branches, this returns the result of c(url) instead of w_2.a.
            default: {
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "url");
                return ((x9.c_2) ((m5_2) obj2).a).c(url);
            }
            */
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
