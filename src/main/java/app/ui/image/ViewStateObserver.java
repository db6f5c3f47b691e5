/*
 * Reacts to each Resource result delivered to the image selection screen. A success pops the back
 * stack to the blankFragment destination. An error carrying an AppException shows a prompt with
 * the exception message and a button label looked up in the view model's text map, and any other
 * error goes to the fragment's default exception handler. Other resource states cause no action.
 */
package app.ui.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

import app.common.AppException;

import java.util.Map;

import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;



import app.resources2.ResourceIds;

import app.core.queue.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStateObserver extends Lambda implements Function1 {
    public final SelectImageFragment fragment;

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        // A null value throws here, so every emission must carry a resource.
        Intrinsics.checkNotNull(resource);
        boolean success = resource instanceof Resource.Success;
        SelectImageFragment selectImageFragment = this.fragment;
        if (success) {
            Resource.Success result = (Resource.Success) resource;
            // false keeps the blankFragment entry itself on the stack; popBackStack does nothing
            // if that destination is not on the stack.
            NavHostFragment.findNavController(selectImageFragment).popBackStack(ResourceIds.blankFragment, false);
        }

        if (resource instanceof Resource.Error) {
            Throwable throwable = ((Resource.Error) resource).throwable;
            if (throwable instanceof AppException) {
                AppException exception = (AppException) throwable;
                Map translations = (Map) selectImageFragment.getViewModelOwner().getTextMap().getValue();
                String text = null;
                if (translations != null) {
                    // The button label comes from the text map under popup_accepterrorapi_btn; a
                    // missing map or key leaves it null, and it then becomes an empty label.
                    text = (String) translations.get("popup_accepterrorapi_btn");
                }

                if (text == null) {
                    text = "";
                }

                ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(selectImageFragment, false, null, null,
                        exception.message, null, text, 23);
            } else {
                selectImageFragment.getClass();
                // Any throwable that is not an AppException, including null, goes to the generic
                // handler.
                ErrorHandler.DefaultImpls.showException(selectImageFragment, throwable);
            }
        }

        return Unit.INSTANCE;
    }

    public ViewStateObserver(SelectImageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
