/*
 * Base binding for a sheet-style screen. It holds a nested action bar, a linear body, a
 * CoordinatorLayout for content, three CardSlot areas, start and end icons, a title and subtitle,
 * and four divider views. The subclass supplies every view once, and the fields are final, so
 * nothing is swapped later. Three getters expose the icons and the action bar under the names
 * their layout ids use.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cards.CardSlot;

public abstract class AbstractSheetBinding extends ViewDataBinding {

    /**
     * A nested AcceptProgressBinding, so its progress bar, text and button are reached through it.
     */
    @NonNull
    public final AcceptProgressBinding toolbarLayout;
    @NonNull
    public final LinearLayout frameBody;
    @NonNull
    public final CoordinatorLayout frameContent;
    /**
     * Top, middle and bottom are distinct slots filled in that order from the constructor.
     * Swapping those arguments moves content between the sheet's areas.
     */
    @NonNull
    public final CardSlot sheetTop;
    @NonNull
    public final CardSlot sheetMiddle;
    @NonNull
    public final CardSlot sheetBottom;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;

    public AbstractSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, AcceptProgressBinding toolbarLayout, LinearLayout contentLayout, CoordinatorLayout coordinatorLayout, CardSlot sheetTop, CardSlot sheetMiddle, CardSlot sheetBottom, ImageView iconStart, ImageView iconEnd, TextView titleText, TextView subtitleText, View dividerOne, View dividerTwo, View dividerThree, View dividerFour) {
        super(bindingComponent, root, 0);

        this.toolbarLayout = toolbarLayout;
        // The constructor's contentLayout and coordinatorLayout land in frameBody and
        // frameContent, and callers read them under those field names.
        this.frameBody = contentLayout;
        this.frameContent = coordinatorLayout;
        this.sheetTop = sheetTop;
        this.sheetMiddle = sheetMiddle;
        this.sheetBottom = sheetBottom;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }

    /** iconStart: the back button of the parking detail sheet (iv_back). */
    public final ImageView getIvBack() {
        return iconStart;
    }

    /** iconEnd: the my-location button (iv_focus_my_location). */
    public final ImageView getIvFocusMyLocation() {
        return iconEnd;
    }

    /** toolbarLayout: the directions button (frame_action). */
    public final AcceptProgressBinding getFloatingToolbarLayout() {
        return toolbarLayout;
    }

}
