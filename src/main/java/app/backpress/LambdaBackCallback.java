/*
 * A BackCallback whose handleBackPress calls the function given at construction and passes this
 * callback as its only argument.
 */
package app.backpress;

public final class LambdaBackCallback extends BackCallback {

    public final ol.m_2 action;

    public LambdaBackCallback(nl.l_2 function1, boolean z) {
        super(z);
        this.action = (ol.m_2) function1;
    }

    @Override
    public final void handleBackPress() {
        nl.l_2 function = (nl.l_2) action;
        function.u(this);
    }
}
