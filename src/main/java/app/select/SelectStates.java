/*
 * Shared sentinel objects for select state (registering, completed, cancelled), plus a no-result
 * marker and a parameter placeholder, all created once as static constants.
 */
package app.select;

import nl.q_2;
import no.x_2;

public final class SelectStates {
    public static final x_2 stateReg = new x_2("STATE_REG", 0);
    public static final x_2 stateCompleted = new x_2("STATE_COMPLETED", 0);
    public static final x_2 stateCancelled = new x_2("STATE_CANCELLED", 0);
    public static final x_2 noResult = new x_2("NO_RESULT", 0);
    public static final x_2 paramClause0 = new x_2("PARAM_CLAUSE_0", 0);

    /**
     * Three-argument handler that ignores its inputs and always returns null; a single shared
     * INSTANCE serves every caller.
     */
    public static final class NullSelectHandler implements q_2 {
        public static final NullSelectHandler INSTANCE = new NullSelectHandler();

        @Override // nl.q_2
        public final Object s(Object first, Object second, Object third) {
            return null;
        }
    }
}
