/*
 * Base binding for a searchable list screen. It keeps a custom search field, a RecyclerView and
 * two text views that the subclass passes to the constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.zallerel.driver.app.utils.exts.CustomEditText;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final CustomEditText searchEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public AbstractRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, CustomEditText searchEdit, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        // The trailing zero is the count of observed local fields. This layout watches none, so
        // field-change callbacks never come.
        super(bindingComponent, root, 0);

        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
