package app.confirmreceive.observer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HorizontalLayoutFactory extends ol.m_2 implements nl.l_2 {
    public static final HorizontalLayoutFactory INSTANCE = new HorizontalLayoutFactory(1);

    public HorizontalLayoutFactory(int i) {
        super(i);
    }

    @Override
    public final Object u(Object obj0) {
        View view = (ViewGroup) obj0;
        view.getContext();
        // Orientation 0 makes the list horizontal. INSTANCE holds no state, so it can be shared.
        return new LinearLayoutManager(0);
    }
}
