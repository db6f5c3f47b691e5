package app.ui.image;

import al.w_2;

import com.google.android.material.internal.g_2;

import app.common.AppException;

import java.util.Map;

import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;

import nl.l_2;

import ol.k_2;
import ol.m_2;

import app.resources2.ResourceIds;

import app.core.queue.Resource;

/**
 * Acts only on Success and Error. Any other Resource passes through with no effect.
 */
public final class ViewStateObserver extends m_2 implements l_2 {
    public final SelectImageFragment fragment;

    @Override
    public final Object u(Object value) {
        Resource resource = (Resource) value;
        k_2.d(resource);
        boolean success = resource instanceof Resource.Success;
        SelectImageFragment selectImageFragment = this.fragment;
        if (success) {
            Resource.Success result = (Resource.Success) resource;
            // Success leads to this call with ResourceIds.blankFragment and false; the success
            // payload is not read.
            g_2.b(selectImageFragment).o(ResourceIds.blankFragment, false);
        }

        if (resource instanceof Resource.Error) {
            Throwable throwable = ((Resource.Error) resource).throwable;
            // An AppException shows its message in a prompt. Any other throwable goes to the
            // default error handler.
            if (throwable instanceof AppException) {
                AppException exception = (AppException) throwable;
                Map translations = (Map) selectImageFragment.getViewModelOwner().languageMap.d();
                String text = null;
                if (translations != null) {
                    text = (String) translations.get("popup_accepterrorapi_btn");
                }

                // The button text is "" when the language map is missing or has no
                // "popup_accepterrorapi_btn" entry.
                if (text == null) {
                    text = "";
                }

                ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(selectImageFragment, false, null, null,
                        exception.message, null, text, 23);
            } else {
                selectImageFragment.getClass();
                ErrorHandler.DefaultHandler.handleError(selectImageFragment, throwable);
            }
        }

        return w_2.a;
    }

    public ViewStateObserver(SelectImageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
