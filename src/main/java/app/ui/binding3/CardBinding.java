/*
 * Holds the six views of a card layout (the card, two images and three text views) as final
 * fields. A subclass fills each field once through the constructor, and the class defines no
 * binding logic of its own.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding{

    public final CardView cardView;
    public final ImageView ivQr;
    public final ImageView ivLogo;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvButton;



    public CardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,CardView cardView,ImageView ivQr,ImageView ivLogo,TextView tvTitle,TextView tvMessage,TextView tvButton) {
        // The 0 tells the data binding base that this layout tracks no observed local fields.
        super(_bindingComponent, _root, 0);
        this.cardView=cardView;
        this.ivQr = ivQr;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvButton = tvButton;
    }


}
