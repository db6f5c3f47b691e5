/*
 * Binds a notification detail screen state to its views. It loads the banner image with Coil and
 * shows or hides the banner. It fills the date and the HTML-formatted title. The description goes
 * to either a plain text view or a web view, and the header button's text, selected state and
 * visibility are set. A null binding makes the call do nothing.
 */
package net.zallerel.driver.app.ui.notification.detail;

import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.trip.items.SpannableTextKt;
import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.WebContentBinding;
import app.ui.view.ViewExtensionsKt;

import coil.Coil;
import coil.ImageLoader;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import images.FileContentsReader;

public final class NotificationDetailBinder extends Lambda implements Function1 {
    public final NotificationDetailFragment fragment;

    public NotificationDetailBinder(NotificationDetailFragment notificationDetailFragment) {
        super(1);
        this.fragment = notificationDetailFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a NotificationDetailViewModel.InfoScreen, or the cast throws.
        NotificationDetailViewModel.InfoScreen infoScreen2 = (NotificationDetailViewModel.InfoScreen) value;
        WebContentBinding webContentBinding = this.fragment.binding;
        if (webContentBinding == null) {
            return Unit.INSTANCE;
        }
        ImageView banner = webContentBinding.banner;
        ImageLoader imageLoader = Coil.imageLoader(banner.getContext());
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(banner.getContext());
        // The request data comes from getBanner, and the built request is handed to loadImageInto
        // together with the target view and Coil's shared loader for that context.
        builder.data(infoScreen2.getBanner());
        FileContentsReader.loadImageInto(builder, banner, imageLoader);
        // Visibility comes from a separate flag, so the load is started even when the banner ends
        // up hidden.
        ViewExtensionsKt.setVisibleOrGone(banner, infoScreen2.getBannerVisible());
        webContentBinding.dateView.setText(infoScreen2.getTimeStr());
        Spanned html = SpannableTextKt.htmlToSpanned(infoScreen2.getTitle());
        webContentBinding.contentView.setText(html);
        String description = infoScreen2.getDescription();
        // Descriptions containing markup are rendered in the web view
        boolean isHtml = StringsKt.contains(description, "<", false);
        TextView tvContent = webContentBinding.tvContent;
        if (isHtml) {
            // A null base URL and null history URL load the description as standalone UTF-8 HTML.
            webContentBinding.tvContentWeb.loadDataWithBaseURL(null, infoScreen2.getDescription(), "text/html", "UTF-8", null);
        } else {
            // In the HTML case tvContent keeps its earlier text, but the line below hides it.
            tvContent.setText(description);
        }
        // Exactly one of the two description views is visible at a time.
        ViewExtensionsKt.setVisibleOrGone(tvContent, ! isHtml);
        WebView tvContentWeb = webContentBinding.tvContentWeb;
        ViewExtensionsKt.setVisibleOrGone(tvContentWeb, isHtml);
        final AcceptProgressBinding includedHeader = webContentBinding.includedHeader;
        // The selected state drives selector drawables and lets text marquee where the layout
        // enables it.
        includedHeader.acceptView.setSelected(true);
        TextView acceptText = includedHeader.acceptText;
        acceptText.setSelected(true);
        acceptText.setText(infoScreen2.getButtonText());
        View root = includedHeader.root;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space.
        root.setVisibility(infoScreen2.getButtonVisible() ? 0 : 8);
        return Unit.INSTANCE;
    }
}
