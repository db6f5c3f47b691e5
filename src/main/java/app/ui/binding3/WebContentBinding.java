/*
 * Abstract data-binding base for a page with a banner image, title, date, content text, a WebView
 * and two included bindings. Each view is stored under one main field. The banner, the title view
 * and the WebView are also stored under a second name, so both names refer to the same object.
 */
package app.ui.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class WebContentBinding extends androidx.databinding.ViewDataBinding {

	
	@NonNull
	public final ImageView imageView;
    
    @NonNull
    public final ToolbarBinding includedFooter;
    
    @NonNull
    public final AcceptProgressBinding includedHeader;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView dateView;
    
    @NonNull
    public final TextView contentView;
    
    @NonNull
    public final WebView webView;

    /** The views under the names the notification detail binds them by: banner (imageView), the description
     *  as text (tv_content, held in titleView) and as HTML (tv_content_web, the webView). */
    public final ImageView banner;
    public final TextView tvContent;
    public final WebView tvContentWeb;
    
    public WebContentBinding(androidx.databinding.DataBindingComponent i, View v, ImageView imageView, @NonNull AcceptProgressBinding include_header, @NonNull ToolbarBinding include_footer, @NonNull TextView tv_title, WebView web_view, @NonNull TextView tv_date, @NonNull TextView tv_content) {
        super(i, v, 0);
        this.imageView = imageView;
        this.includedHeader = include_header;
        this.includedFooter = include_footer;
        this.titleView = tv_title;
        this.webView = web_view;
        this.dateView = tv_date;
        this.contentView = tv_content;
        this.banner = imageView;
        // The tv_title argument, not tv_content, is what tvContent refers to.
        this.tvContent = tv_title;
        this.tvContentWeb = web_view;
    }
}
