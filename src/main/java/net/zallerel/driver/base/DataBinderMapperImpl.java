/*
 * Maps inflated views to data-binding classes for five dialog and toast layouts. getDataBinder
 * turns a layout resource id into a case number from 1 to 5 through layoutIds. It then checks the
 * root view's tag against the expected "layout/<name>_0" string and collects the child views with
 * ViewDataBinding.mapBindings. It builds the matching binding, clears the root's layout tag, and
 * marks every expression dirty. getLayoutId does the reverse lookup from tag string to layout id,
 * and collectDependencies lists the androidx base-adapters mapper as a dependency.
 */
package net.zallerel.driver.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.LayoutIds;
import app.ui.binding2.ImageFiveTextBinding;
import app.ui.binding2.ProgressBarBinding;
import app.ui.binding2.QuadTextBinding;
import app.ui.binding2.SingleTextBinding;
import app.ui.binding2.ToastBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Holds exactly one dependency, the library's base-adapters mapper.
        ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get returns 0 for a layout id that was never registered, so any layout
        // missing from the static block skips the switch and gets null. For example,
        // LayoutIds.dialog_loading maps to 4, which builds a ProgressBarBinding.
        i = layoutIds.get(i);
        if (i > 0) {
            Object tag = view.getTag();
            // Without a tag the layout variant cannot be checked, so a registered layout whose
            // root has no tag raises a RuntimeException instead of returning a binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (i) {
                default:
                    break;

                case 1:
                    // Only this exact tag string is accepted for case 1. Any other tag on a view
                    // of this layout raises IllegalArgumentException rather than being bound with
                    // this case's view map.
                    if ("layout/dialog_confirm_0".equals(tag)) {
                        SparseIntArray viewsWithIds = QuadTextBinding.VIEW_ID_MAP;
                        // mapBindings fills 7 slots using the id map. Slot 0 is the root, and the
                        // indexes picked below must match that map. Here slots 1, 2, 4 and 5
                        // become the four text views, in the order 4, 5, 1, 2.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, viewsWithIds);
                        Flow flow = (Flow) bindings[3];
                        ProgressBar progressBar = (ProgressBar) bindings[6];
                        TextView text1 = (TextView) bindings[4];
                        TextView text2 = (TextView) bindings[5];
                        TextView text3 = (TextView) bindings[1];
                        TextView text4 = (TextView) bindings[2];
                        QuadTextBinding binding = new QuadTextBinding(component, view, text1, text2, text3, text4);
                        // -1L sets every dirty bit. Together with invalidateAll, this makes the
                        // first binding pass update every expression.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // setRootTag attaches the binding to the root view so later lookups for
                        // that view find this object. The layout tag on the root was cleared just
                        // before, once the variant had been checked.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    } else {
                        String message = "The tag for dialog_confirm is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }

                case 2:
                    if ("layout/dialog_confirm_vertical_base_0".equals(tag)) {
                        SparseIntArray viewsWithIds = ImageFiveTextBinding.VIEW_ID_MAP;
                        // Eight slots. The image is slot 1, and the five texts are taken from
                        // slots 7, 4, 6, 2 and 3 in constructor order, so changing an index
                        // changes which view a field points at.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, viewsWithIds);
                        ImageView image = (ImageView) bindings[1];
                        ProgressBar progressBar = (ProgressBar) bindings[5];
                        TextView text1 = (TextView) bindings[7];
                        TextView text2 = (TextView) bindings[4];
                        TextView text3 = (TextView) bindings[6];
                        TextView text4 = (TextView) bindings[2];
                        TextView text5 = (TextView) bindings[3];
                        ImageFiveTextBinding binding = new ImageFiveTextBinding(component, view, image, text1, text2, text3, text4, text5);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    } else {
                        String message = "The tag for dialog_confirm_vertical_base is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }

                case 3:
                    if ("layout/dialog_load_has_des_0".equals(tag)) {
                        SparseIntArray viewsWithIds = SingleTextBinding.VIEW_ID_MAP;
                        // Three slots: the LinearLayout root in slot 0 and the single text view in
                        // slot 2.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds);
                        ProgressBar progressBar = (ProgressBar) bindings[1];
                        TextView text = (TextView) bindings[2];
                        SingleTextBinding binding = new SingleTextBinding(component, view, text);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    } else {
                        String message = "The tag for dialog_load_has_des is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }

                case 4:
                    if ("layout/dialog_loading_0".equals(tag)) {
                        SparseIntArray viewsWithIds = ProgressBarBinding.VIEW_ID_MAP;
                        // Two slots: the FrameLayout root in slot 0 and the progress bar in slot
                        // 1.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, viewsWithIds);
                        ProgressBar progressBar = (ProgressBar) bindings[1];
                        ProgressBarBinding binding = new ProgressBarBinding(component, view, 0);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    } else {
                        String message = "The tag for dialog_loading is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }

                case 5:
                    if ("layout/layout_toast_dialog_0".equals(tag)) {
                        SparseIntArray viewsWithIds = ToastBinding.VIEW_ID_MAP;
                        // Five slots: the RelativeLayout root in 0, the inner ConstraintLayout in
                        // 1, texts in 3 and 2, and the image in 4.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, viewsWithIds);
                        ImageView image = (ImageView) bindings[4];
                        ConstraintLayout layout = (ConstraintLayout) bindings[1];
                        TextView text1 = (TextView) bindings[3];
                        TextView text2 = (TextView) bindings[2];
                        ToastBinding binding = new ToastBinding(component, view, image, layout, text1, text2);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    } else {
                        String message = "The tag for layout_toast_dialog is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
            }
        }
        // Reached for any id that layoutIds maps to 0. null tells the caller this mapper has no
        // binding for the id.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View views[], int i) {
        // This overload covers layouts inflated with several root views. An empty array returns
        // null, and a registered layout whose first view has no tag raises a RuntimeException.
        // Every other case returns null.
        if (views.length == 0)
            return null;
        if (layoutIds.get(i) > 0 && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        return null;
    }

    /**
     * Keys are layout resource ids and values are the case numbers 1 to 5 used in getDataBinder.
     * Five entries fit the initial capacity.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static  {
        layoutIds.put(LayoutIds.dialog_confirm, 1);
        layoutIds.put(LayoutIds.dialog_confirm_vertical_base, 2);
        layoutIds.put(LayoutIds.dialog_load_has_des, 3);
        layoutIds.put(LayoutIds.dialog_loading, 4);
        layoutIds.put(LayoutIds.layout_toast_dialog, 5);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same result as a tag that is not in the table.
        if (tag == null) {
            return 0;
        }
        // Reverse of the tag check in getDataBinder: "layout/dialog_loading_0" yields
        // LayoutIds.dialog_loading, and an unknown tag yields 0 through the null check.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, named "_all", is registered. SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Placing the table in a nested holder class means it is built when that class is first
         * used, not when the mapper loads.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys must equal the tag strings that getDataBinder compares against, one entry per
         * layout in layoutIds.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/dialog_confirm_0", LayoutIds.dialog_confirm);
            sKeys.put("layout/dialog_confirm_vertical_base_0", LayoutIds.dialog_confirm_vertical_base);
            sKeys.put("layout/dialog_load_has_des_0", LayoutIds.dialog_load_has_des);
            sKeys.put("layout/dialog_loading_0", LayoutIds.dialog_loading);
            sKeys.put("layout/layout_toast_dialog_0", LayoutIds.layout_toast_dialog);
        }
    }
}
