/*
 * Handles a click on the move-to-current-location support button. It first logs a map_feature
 * analytics event with the user, session, timestamp and operation status, plus fixed screen,
 * component, action and target pairs. Then, if location permission is granted and GPS is on, it
 * recenters the map through the lazily obtained MapViewModel. Otherwise it registers a
 * ResultCallback for the permission dialog's result key and shows a ConfirmVerticalDialogFragment
 * whose texts come from the view model's localized text map.
 */
package app.ui.support;

import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MapClickHandler extends Lambda implements Function1 {
    public final net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel viewModel;
    public final net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment fragment;
    /**
     * A lazy holder for the MapViewModel; its value is created on the first getValue call.
     */
    public final androidx.lifecycle.ViewModelLazy helper;
    public MapClickHandler(net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel viewModel,
                           net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment fragment,
                           androidx.lifecycle.ViewModelLazy helper) {
        super(1); this.viewModel = viewModel; this.fragment = fragment; this.helper = helper;
    }
    @Override public final Object invoke(Object clicked) {
        final net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel mainNavViewModel = viewModel;
        android.view.View it = (android.view.View) clicked;
        Intrinsics.checkNotNullParameter(it, "it");
        Pair userParam = new Pair<>("user_id", mainNavViewModel.userSession.getUserId());
        // The session id is converted with String.valueOf, so a null id is logged as the text
        // "null".
        Pair sessionParam = new Pair<>("session_id", java.lang.String.valueOf(mainNavViewModel.userSession.getSessionId()));
        Pair timestampParam = new Pair<>("timestamp", java.lang.String.valueOf(java.lang.System.currentTimeMillis()));

        app.core.queue.Resource<net.zallerel.driver.base.entity.Setting> resource = mainNavViewModel.settingResource.getValue();
        // The status stays empty unless the settings resource is a Success whose data and status
        // are both non-null.
        java.lang.String opStatus = "";
        if (resource != null) {
            app.core.queue.Resource.Success<net.zallerel.driver.base.entity.Setting> success = app.core.queue.ApiResultUtils.asSuccess(resource);
            if (success != null) {
                net.zallerel.driver.base.entity.Setting setting = success.data;
                if (setting != null) {
                    java.lang.String s = setting.getStatus();
                    if (s != null) opStatus = s;
                }
            }
        }
        Pair statusParam = new Pair<>("operation_status", opStatus);
        analytics.tracking.AnalyticsLogger.logAnalytics("map_feature", userParam, sessionParam, timestampParam,
        statusParam, new Pair<>("screen", "home"), new Pair<>("component", "support buttons"),
        new Pair<>("action", "click"), new Pair<>("target", "move to current location"));

        net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment fragment = this.fragment;

        // Both checks must pass; a granted permission with GPS switched off still leads to the
        // dialog.
        if (app.ui4.AndroidUtilsKt.isLocationGranted(fragment.requireActivity()) && app.ui4.AndroidUtilsKt.isGpsEnabled(fragment.requireActivity())) {
            ((app.map.MapViewModel) helper.getValue()).moveToCurrentLocation();
        } else {
            String resultKey = "KEY_REQUEST_LOCATION_PERMISSION";
            // The listener is registered before the dialog is shown, so the result sent under this
            // key reaches it. It is tied to the view lifecycle owner, so it stops receiving
            // results once the fragment's view is destroyed.
            fragment.requireActivity().getSupportFragmentManager().setFragmentResultListener(resultKey, fragment.getViewLifecycleOwner(), new ResultCallback(fragment));

            int drawable = app.resources2.DrawableRes.ic_request_location;
            // Each text re-reads the localized map and falls back to the empty string when the map
            // or its key is missing.
            Map<String, String> titleMap = mainNavViewModel.localizedTexts.getValue();
            String cancelableStr = "";
            String rawTitle = titleMap != null ? titleMap.get("permission_popup_location_title") : null;
            java.lang.String title = rawTitle != null ? rawTitle : cancelableStr;
            Map<String, String> descriptionMap = mainNavViewModel.localizedTexts.getValue();
            String rawDescription = descriptionMap != null ? descriptionMap.get("permission_popup_location_des") : null;
            java.lang.String description = rawDescription != null ? rawDescription : cancelableStr;
            Map<String, String> acceptMap = mainNavViewModel.localizedTexts.getValue();
            String rawAccept = acceptMap != null ? acceptMap.get("permission_popup_location_accept_btn") : null;
            java.lang.String acceptText = rawAccept != null ? rawAccept : cancelableStr;
            Map<String, String> ignoreMap = mainNavViewModel.localizedTexts.getValue();
            String rawIgnore = ignoreMap != null ? ignoreMap.get("permission_popup_location_ignore_btn") : null;
            java.lang.String ignoreText = rawIgnore != null ? rawIgnore : cancelableStr;
            Map<String, String> noteMap = mainNavViewModel.localizedTexts.getValue();
            String rawNote = noteMap != null ? noteMap.get("permission_prealert_note") : null;
            java.lang.String note = rawNote != null ? rawNote : cancelableStr;

            // The same result key goes to the dialog and serves as its fragment tag, so it matches
            // the listener registered above.
            app.ui.dialog.ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.INSTANCE.newInstance(true, resultKey, "", drawable, title, description, ignoreText, acceptText, note, null, true).show(fragment.requireActivity().getSupportFragmentManager(), resultKey);
        }
        return Unit.INSTANCE;
    }
}
