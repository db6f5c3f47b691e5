/*
 * Click handler that restarts the PreviewFragment's host activity with the intent it was launched
 * with.
 */
package app.preview;

import android.content.Intent;
import android.view.View;

import net.zallerel.driver.app.ui.chat.view.preview_screen.PreviewFragment;
import kotlin.jvm.internal.Intrinsics;


public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;

    public PreviewClickListener(PreviewFragment previewFragment) {
        this.fragment = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The intent is read before finish(). startActivity goes through the fragment, which is
        // still attached because finish() only schedules the activity's end.
        Intent intent = this.fragment.requireActivity().getIntent();
        this.fragment.requireActivity().finish();
        this.fragment.startActivity(intent);
    }
}
