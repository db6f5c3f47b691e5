/*
 * Serves four screens with one FragmentResultListener class; kind chooses the behaviour and target
 * holds the screen it acts on. Kind 0 uploads an image path from a chat result in the view model
 * scope on the IO dispatcher. Kind 1 hands a Customer from the result to the trip global view
 * model. Kind 2 launches a coroutine on a web activity's lifecycle scope with an image path and
 * data. Any other kind opens the app settings from a trip fragment. target must have the type its
 * kind casts to, or a ClassCastException is thrown.
 */
package chat;

import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;

import coroutinesinternal.ExecutionContextHolder;

import helpers.BundleHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import io.ExecutionContext;

import java.io.Serializable;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.webview.WebActivity;
import net.zallerel.driver.base.entity.Customer;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import app.ui4.AndroidUtilsKt;
import app.ui4.LiveDataMergeKt;

import webview.SendImageToWebViewCoroutine;

public final class ScreenResultListener implements FragmentResultListener {
    public final int kind;

    public final Object target;

    public ScreenResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        switch (this.kind) {
            case 0: {
                ChatFragment chatfragment = (ChatFragment) this.target;

                ChatViewModel viewModel = chatfragment.getViewModelOwner();
                String data = result.getString("IMAGE_PATH_DATA");

                // Without IMAGE_PATH_DATA nothing is launched; otherwise the same string is passed
                // as both the URL and the path.
                if (data != null) {
                    String imgUrl = data;
                    String imgPath = data;

                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The upload runs in the view model scope rather than a lifecycle scope tied
                    // to the fragment.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UploadImageContinuation(viewModel, imgUrl, imgPath, null));
                }

                break;
            }
            case 1: {
                KProperty<Object>[] kPropertyArray = PromotionFragment.delegatedProperties;
                PromotionFragment promotionfragment = (PromotionFragment) this.target;

                Serializable serializable;
                // From API 33 the value comes through BundleHelper. Below that, USER is read
                // untyped and kept only if it is a Customer, otherwise it becomes null.
                if (Build.VERSION.SDK_INT >= 33) {
                    serializable = BundleHelper.getSerializable(result);
                } else {
                    Serializable user = result.getSerializable("USER");
                    serializable = (Customer) (user instanceof Customer ? user : null);
                }

                Customer customer = (Customer) serializable;

                // A missing customer, or one of another type, leaves the trip view model
                // untouched.
                if (customer != null) {
                    ((TripGlobalViewModel) promotionfragment.tripGlobalViewModel.getValue()).customer.k(customer);
                }

                break;
            }
            case 2: {
                int requestCode = WebActivity.REQUEST_CODE;
                WebActivity webactivity = (WebActivity) this.target;

                String image = result.getString("IMAGE_PATH");
                // A missing IMAGE_PATH becomes an empty string and a missing IMAGE_PATH_DATA
                // becomes the text undefined, so the coroutine always receives non-null strings.
                String imagePath = image != null ? image : "";
                String imageData = result.getString("IMAGE_PATH_DATA");
                String dataUrl = imageData != null ? imageData : "undefined";

                CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(webactivity);
                LiveDataMergeKt.CoroutineErrorHandler exceptionHandler = LiveDataMergeKt.exceptionHandler;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                ExecutionContext mainContext = ExecutionContextHolder.EXECUTION_CONTEXT;

                // The context joins the shared exception handler with the main execution context,
                // and the lifecycle scope cancels the coroutine when the activity is destroyed.
                BuildersKt.launch(lifecycleScope, CoroutineContext.Element.DefaultImpls.plus(exceptionHandler, mainContext), CoroutineStart.DEFAULT, new SendImageToWebViewCoroutine(imagePath, dataUrl, webactivity, null));

                break;
            }
            default: {
                KProperty<Object>[] kPropertyArray2 = TripFragment.propertyDelegates;
                Fragment tripfragment = (TripFragment) this.target;

                // The app settings are opened only when i() returns a non-null value.
                if (tripfragment.i() != null) {
                    AndroidUtilsKt.openAppSettings(tripfragment.Y());
                }
            }
        }
    }
}
