/*
 * Base binding for a web page screen: it keeps the toolbar include, the frame around the page and
 * the web view, and leaves the view model setter to a subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel;

abstract public class AbstractOpenWebBinding extends ViewDataBinding {

   public final ToolbarBinding includedBinding;
   public final FrameLayout containerLayout;
   public final WebView webView;
   /**
    * Starts as null, and nothing in this class assigns it.
    */
   public OpenWebViewModel viewModel;

   public AbstractOpenWebBinding(DataBindingComponent bindingComponent, 
   View root, 
   ToolbarBinding includedBinding, 
   FrameLayout containerLayout, 
   WebView webView) {
      // One local field slot is allotted here, so the base binding can track one observed object
      // for this layout.
      super(bindingComponent, root, 1);
      this.includedBinding = includedBinding;
      this.containerLayout = containerLayout;
      this.webView = webView;
   }

   public abstract void setViewModel(OpenWebViewModel viewModel);

}
