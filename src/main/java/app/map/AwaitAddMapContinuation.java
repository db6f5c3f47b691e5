/*
 * Keeps MapManager.awaitAddMap's progress across its suspension: on resumption invokeSuspend
 * stores the result, sets the label's top bit and calls awaitAddMap again with itself.
 */
package app.map;

import gl.ContinuationImpl;
import gl.DebugMetadata;

@DebugMetadata(c = "net.zallerel.map.ui.MapManager", f = "MapManager.kt", l = {201}, m = "awaitAddMap")
public final class AwaitAddMapContinuation extends ContinuationImpl {
    public MapManager manager;
    public String mapId;
    public final MapManager getManager;
    public int label;
    public Object result;

    public AwaitAddMapContinuation(MapManager mapManager, ContinuationImpl continuation) {
        super(continuation);
        this.getManager = mapManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are passed as null here; only this continuation is carried into
        // the re-entered call.
        return this.getManager.awaitAddMap(null, null, this);
    }
}
