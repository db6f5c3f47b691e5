/*
 * Finds the three child views a framed image and text item needs and wraps them, together with the
 * root frame, in one binding. bind looks up each view in turn and stops at the first one missing,
 * throwing an exception with that view's resource name; getRoot returns the frame.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FrameImageTextBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final LinearLayout contentLayout;
    public final ImageView imageView;
    public final TextView textView;

    public FrameImageTextBinding(final FrameLayout rootView, final LinearLayout contentLayout, final ImageView imageView, final TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    public static FrameImageTextBinding bind(View view) {
        // frameContent starts as the first id looked up and is overwritten with each later id that
        // fails, so the exception names exactly the view not found. Example: if the content and
        // image views are found but the text view is missing, frameContent becomes tv_text.
        int frameContent = ResourceIds.frame_content;
        final LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(view, frameContent);
        if (contentLayout != null) {
            final int ivImage = ResourceIds.iv_image;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, ivImage);
            if (imageView != null) {
                final int tvText = ResourceIds.tv_text;
                final TextView textView = (TextView)ViewBindings.findChildViewById(view, tvText);
                if (textView != null) {
                    // The root is cast to FrameLayout, so a root of any other type fails here with
                    // ClassCastException even when all three children exist.
                    return new FrameImageTextBinding((FrameLayout)view, contentLayout, imageView, textView);
                }
                frameContent = tvText;
            } else {
                frameContent = ivImage;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(frameContent)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
