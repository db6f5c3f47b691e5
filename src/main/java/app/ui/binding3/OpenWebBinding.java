/*
 * Data binding for a web page screen with a header, a web view and a container whose visibility
 * follows a loading flag. The constructor maps the view tree into five slots, binds the header
 * include when present and schedules a first pass. setViewModel and changes to the view model's
 * isLoading field set dirty bits. executeBindings then re-registers the field listener if the
 * field object changed, reads the value and shows the container while loading or hides it
 * otherwise.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel;

import app.resources2.ResourceIds;

public final class OpenWebBinding extends AbstractOpenWebBinding {

    /**
     * Maps three view ids to slots 2 to 4. Slot 1, the container, and slot 0, the root, are found
     * by their binding tags.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.frame_header, 2);
        viewIds.put(ResourceIds.web_view_add_payment, 3);
        viewIds.put(ResourceIds.progress_bar, 4);
    }

    /**
     * Bit 1 means isLoading changed, bit 2 means a view model was set and bit 4 means
     * invalidateAll ran. All bits start set.
     */
    public long mDirtyFlags = -1L;

    public OpenWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private OpenWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an included header and is wrapped in its own binding only if the view exists;
        // otherwise null is passed.
        super(bindingComponent, root, bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null, (FrameLayout) bindings[1], (WebView) bindings[3]);
        // the progress indicator is only type-checked, not kept as a field
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[4];
        // Clears the binding tag on containerLayout, along with the root's tag on the next line,
        // now that lookup is done.
        this.containerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The initial pass runs with bit 4 set, so the container's visibility is computed even
        // before any view model arrives.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenWebViewModel viewModel = this.viewModel;
        // Mask 7 covers all three trigger bits, so any of them recomputes the container's
        // visibility.
        long viewModelDirtyFlags = dirtyFlags & 7L;

        boolean afield;
        androidx.databinding.ObservableField viewModelIsLoading;
        // 0 is View.VISIBLE, so the container stays visible unless loading is false.
        int isLoadingVisibility = 0;

        if (viewModelDirtyFlags != 0L) {
            Boolean isLoadingValue = null;

            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            } else {
                // With no view model there is no field to watch, and the branch below drops any
                // old listener.
                viewModelIsLoading = null;
            }

            // listen to viewModel.isLoading, dropping a listener bound to another field
            ViewDataBinding.CreateWeakListener listenerCreator = ViewDataBinding.CREATE_PROPERTY_LISTENER;
            if (viewModelIsLoading == null) {
                // Slot 0 of the local field observers is reserved for isLoading. onFieldChange
                // recognises events by this same index.
                ViewDataBinding.WeakListener listener = mLocalFieldObservers[0];
                if (listener != null) {
                    listener.unregister();
                }
            } else {
                ViewDataBinding.WeakListener listener = mLocalFieldObservers[0];
                if (listener == null) {
                    registerTo(0, viewModelIsLoading, listenerCreator);
                } else if (listener.getTarget() != viewModelIsLoading) {
                    if (listener != null) {
                        listener.unregister();
                    }
                    registerTo(0, viewModelIsLoading, listenerCreator);
                }
            }

            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                isLoadingValue = (Boolean) viewModelIsLoading.get();
            }

            // A missing view model, field or value counts as not loading. For example, with a null
            // view model the container becomes INVISIBLE.
            if (isLoadingValue == null) {
                afield = false;
            } else {
                afield = isLoadingValue;
            }

            if (viewModelDirtyFlags != 0L) {
                if (afield) {
                    // Bits 16 and 8 record which branch was taken, only in this pass's local copy.
                    // The view update below checks just the low three bits.
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }

            // read viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
            if (!afield) {
                // Example: isLoading holds false, so the visibility becomes INVISIBLE. If it holds
                // true, the value stays 0 and the container shows.
                isLoadingVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Runs only when a trigger bit was set, which is also when isLoadingVisibility was
            // computed above.
            this.containerLayout.setVisibility(isLoadingVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
            else return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because bit 4 alone forces a full
            // recompute.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        androidx.databinding.ObservableField viewModelIsLoading = (androidx.databinding.ObservableField) observable;
        boolean changed;
        // Id 0 is the isLoading field registered in executeBindings. Returning true makes the
        // library schedule a rebind, which then sees bit 1. Example: isLoading set to false gives
        // flags 1, and the next pass hides the container.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public final void setViewModel(net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel ViewModel) {
        // The field is read by executeBindings. The dirty bit below makes sure the next pass picks
        // up the new object.
        this.viewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 2L;
        }
        // Notifies listeners using the same id that setVariable routes here, then asks for a
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted. Any other id returns false so the caller knows it was
        // not applied.
        if (variableId == 2) {
            setViewModel((net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel) variable);
            return true;
        }
        return false;
    }
}
