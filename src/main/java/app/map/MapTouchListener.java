/*
 * On each touch of the map view, sets MapManager.visibleLiveData to true for a press-down and to
 * false for anything else, such as a move or a second finger's down.
 */
package app.map;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

public final class MapTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        MutableLiveData touchLiveData = MapManager.visibleLiveData;
        // Only a press-down action counts as touching
        if (action == 0) {
            touchLiveData.setValue(Boolean.TRUE);
        } else {
            touchLiveData.setValue(Boolean.FALSE);
        }
        // Returning false lets the view's own touch handling run too.
        return false;
    }
}
