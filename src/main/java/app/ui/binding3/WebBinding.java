/*
 * Abstract base holding a web page layout's toolbar binding, progress bar and WebView, each set
 * once in the constructor. Passing 0 to the data binding base means it registers no observed
 * fields.
 */
package app.ui.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public abstract class WebBinding extends androidx.databinding.ViewDataBinding {

  public final ToolbarBinding includeToolbar;

  public final ProgressBar progressBar;

  public final WebView webView;

  public WebBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ToolbarBinding includeToolbar, ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, 0);
    this.includeToolbar = includeToolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
