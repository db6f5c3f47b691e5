/*
 * Handles the outcome of a permission request made before saving a bitmap from WebActivity. It
 * ignores the library's granted and denied lists and checks each captured permission again itself.
 * Only when every one is granted does it call saveImage with the captured bitmap and title.
 */
package webview;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.zallerel.driver.app.ui.webview.WebActivity;

import app.ui4.AndroidUtilsKt;

public final class WebActivityPermissionCallback implements com.permissionx.guolindev.callback.RequestCallback {
    public final Bitmap $bitmap;
    public final List<String> $permissions;
    public final String $title;
    public final WebActivity activity;

    public WebActivityPermissionCallback(List<String> list, WebActivity webActivity, Bitmap bitmap, String str) {
        this.$permissions = list;
        this.activity = webActivity;
        this.$bitmap = bitmap;
        this.$title = str;
    }

    @Override
    public final void onResult(boolean all, java.util.List<String> granted, java.util.List<String> denied) {
        List<String> list = this.$permissions;
        WebActivity activity = this.activity;
        Bitmap bitmap = this.$bitmap;
        String str = this.$title;
        Iterable iterable = list;
        // An empty permission list skips the check and saves at once.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            // The image is saved only when every requested permission is granted.
            while (it.hasNext()) {
                // Returns at the first permission that is not granted, so nothing is saved and
                // nothing else happens here.
                if (!AndroidUtilsKt.isPermissionGranted((String) it.next(), activity)) {
                    return;
                }
            }
        }
        activity.saveImage(bitmap, str);
    }
}
