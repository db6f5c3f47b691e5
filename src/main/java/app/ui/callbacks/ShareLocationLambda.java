package app.ui.callbacks;

import app.deeplink4.NavigationViewKt;

/**
 * Ignores its argument and always sends the confirm-share-location deep link with a null second
 * argument.
 */
public final class ShareLocationLambda extends ol.m_2 implements nl.l_2 {
    public static final ShareLocationLambda INSTANCE = new ShareLocationLambda(1);

    @Override
    public final Object u(Object obj) {
        NavigationViewKt.sendDeeplink("exampledriver://confirm_share_location", null);
        return al.w_2.a;
    }

    public ShareLocationLambda(int i) {
        super(i);
    }
}
