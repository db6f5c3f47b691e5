/*
 * Abstract data binding that stores a list layout's views as final fields: a frame, a progress
 * bar, a RecyclerView and two texts for an accept label and a countdown. CountdownAcceptBinding
 * fills them from its slot array in this constructor's parameter order.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView acceptText;
    public final TextView countDownText;

    public RecyclerProgressBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView acceptText, TextView countDownText) {
        // The 0 passed up is the number of observable local fields, so no field listeners are kept
        // here.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.acceptText = acceptText;
        this.countDownText = countDownText;
    }

}
