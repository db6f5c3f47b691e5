/*
 * Supplies one of three values chosen by kind: 0 gives the main-nav activity's default ViewModel
 * factory, and 1 gives a closed PanelState built around a Function1. Any other kind gives the
 * StyleSet held by the ConfigHolder read from a node, falling back to the default set. value must
 * match the type its kind casts it to.
 */
package app.ui.support;

public final class ProviderSupplier extends runtime.Lambda implements functions.Function0 {
    public final int kind;
    public final Object value;
    public ProviderSupplier(int kind, Object value) { super(0); this.kind = kind; this.value = value; }
    @Override public final Object invoke() {
        switch (kind) {
        case 0: {
        androidx.lifecycle.ViewModelProvider.Factory factory = ((net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment) value).requireActivity().getDefaultViewModelProviderFactory();
        runtime.Intrinsics.checkExpression("requireActivity().defaultViewModelProviderFactory", factory);
        return factory;
        }
        case 1:
        // value is the Function1 handed to the panel state, which starts in the Closed position.
        return new material.PanelState(material.PanelValue.Closed, (functions.Function1) value);
        default: {
        locals.LocalKey key = config.ConfigLocals.current;
        // Reads the local stored under ConfigLocals.current on the given node; a null holder or a
        // holder with no style set both fall through to ConfigDefaults.styleSet.
        config.ConfigHolder elementOrNull = (config.ConfigHolder) app.ui.node.NodeLocals.read((config.ConfigNode) value, key);
        styles.StyleSet styleSet;
        if (elementOrNull != null) {
        styleSet = elementOrNull.styleSet;
        if (styleSet != null) {
        return styleSet;
        } }
        styleSet = config.ConfigDefaults.styleSet;
        return styleSet;
        }
        }
    }
}
