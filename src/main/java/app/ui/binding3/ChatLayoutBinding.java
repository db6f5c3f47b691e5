/*
 * Abstract data binding that holds the chat screen's views as final fields: the header icons and
 * texts, the message and suggestion lists, the loading placeholder, the empty state and the
 * message input with its buttons. ChatScreenBinding finds these views by slot index and passes
 * them to this constructor in one fixed order. The getters return the same objects under their
 * layout-id names, so reading either name reaches one view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ChatLayoutBinding extends ViewDataBinding {

    public final View bottomDivider;
    public final ImageButton clearTextButton;
    public final EditText messageInput;
    /**
     * The container shown for the empty state, whose message is emptyText.
     */
    public final ConstraintLayout emptyView;
    public final ImageView callIcon;
    public final ImageButton sendButton;
    public final ImageView backIcon;
    public final ImageView cameraIcon;
    public final RecyclerView messageList;
    public final RecyclerView suggestList;
    /**
     * ChatScreenBinding fills this from slot 1, a view found by its binding tag rather than by id.
     */
    public final ShimmerFrameLayout loadingShimmer;
    public final View topDivider;
    public final TextView deviceText;
    public final TextView emptyText;
    public final TextView usernameText;

    public ChatLayoutBinding(DataBindingComponent bindingComponent, View root, View bottomDivider, ImageButton clearTextButton, EditText messageInput, ConstraintLayout emptyView, ImageView callIcon, ImageButton sendButton, ImageView backIcon, ImageView cameraIcon, RecyclerView messageList, RecyclerView suggestList, ShimmerFrameLayout loadingShimmer, View topDivider, TextView deviceText, TextView emptyText, TextView usernameText) {
        // The 0 passed up is the number of observable local fields, so no field listeners are kept
        // here.
        super(bindingComponent, root, 0);
        this.bottomDivider = bottomDivider;
        this.clearTextButton = clearTextButton;
        this.messageInput = messageInput;
        this.emptyView = emptyView;
        this.callIcon = callIcon;
        this.sendButton = sendButton;
        this.backIcon = backIcon;
        this.cameraIcon = cameraIcon;
        this.messageList = messageList;
        this.suggestList = suggestList;
        this.loadingShimmer = loadingShimmer;
        this.topDivider = topDivider;
        this.deviceText = deviceText;
        this.emptyText = emptyText;
        this.usernameText = usernameText;
    }

    // The names the chat screen's code uses for these views (their layout ids).
    public final EditText getEdtMessage() { return messageInput; }
    /**
     * Returns sendButton.
     */
    public final ImageButton getIcSend() { return sendButton; }
    /**
     * Returns backIcon.
     */
    public final ImageView getIvBack() { return backIcon; }
    public final ImageView getIcCall() { return callIcon; }
    public final ImageButton getBtnClearText() { return clearTextButton; }
    public final ImageView getIvCamera() { return cameraIcon; }
    public final TextView getEmptyStageText() { return emptyText; }

}
