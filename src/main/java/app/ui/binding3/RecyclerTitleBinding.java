/*
 * Abstract base holding a RecyclerView and a title TextView, each assigned once in the
 * constructor. Passing 0 to the data binding base means it registers no observed fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView titleView;


    public RecyclerTitleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                   RecyclerView recyclerView,TextView titleView
                                   ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
