/*
 * Dispatches a two-argument click callback, a View and the clicked adapter item, to one of several
 * screen-specific actions chosen by the kind fixed at construction, with target holding the screen
 * the action casts to. Kind 1 treats the target as an AddressFragment: it logs a
 * favorite-destination event, saves the place as a favorite, starts a trip lookup, posts a
 * fragment result and navigates up. Kind 2 opens an avatar viewer from a profile screen. Every
 * other kind treats the target as a LeftMenuFragment, logs the click and opens either a deep link
 * or a templated web link filled from the loaded account and last location.
 */
package app.ui.actions;

import analytics.tracking.AnalyticsLogger;
import app.ui4.JsonHelpers;
import app.ui4.LiveDataMergeKt;
import app.ui.address.AddOrUpdateLocationCoroutine;
import app.deeplink4.NavigationViewKt;
import prefs.PreferenceFlags;
import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.ui.mainactivity.FindTripLambda;

import android.location.Location;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import net.zallerel.driver.app.model.Item;
import net.zallerel.driver.app.ui.adapters.MoreViewItem;
import net.zallerel.driver.app.ui.main.MainViewModel;
import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel;
import net.zallerel.driver.app.ui.main.fragment.address.adapters.AddressViewItem;
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment;
import net.zallerel.driver.app.ui.main.fragment.update_profile.adapters.ProfileAvatarViewItem;
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_view.AvatarViewFragment;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.AddressFavorite;
import net.zallerel.driver.base.entity.Place;
import net.zallerel.driver.base.ui.adapters.ViewItem;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Kotlin's Lambda so one class can serve wherever a Function2 click listener is expected
 * for all kinds, which means kind and target must agree or the casts in invoke throw
 * ClassCastException.
 */
public final class ItemClickHandler extends Lambda implements Function2 {
    /**
     * Read only by invoke: 1 and 2 select their own cases, and any other value, 0 included,
     * reaches the left-menu branch.
     */
    public final int kind;
    /**
     * Screen object the chosen branch casts to: AddressFragment for kind 1, ProfileUpdateFragment
     * for kind 2, LeftMenuFragment otherwise.
     */
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        // Declares arity 2 to the Lambda base, matching the two parameters of invoke.
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Shared empty-string fallback that kind 1 overwrites with the last used part and the
        // left-menu branch with the account's full name; each call runs a single branch, so the
        // two uses never mix.
        String str = "";
        Object target = this.target;
        // kind selects which of the merged handlers runs
        switch (this.kind) {
            /* Kind 0 is Compose's expand/shrink alignment lambda (Alignment.align to an IntOffset) merged in by R8: the
               library holds it itself and no app code creates it.
            case 0:
                long v = ((c2.b_2) target).a(0L, ((a4.n_2) p1).a, (a4.p_2) p2);
                return new a4.k_2(v);
            */
            case 1: {
                View view = (View) p1;
                AddressViewItem addressViewItem = (AddressViewItem) p2;
                // Kotlin's parameter checks make a null view or item fail at once, before any
                // analytics, saving or navigation happen.
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(addressViewItem, "item");
                AddressFragment addressFragment = (AddressFragment) target;
                KProperty<Object>[] delegatedProperties = AddressFragment.DELEGATES;
                // Splits the fragment's data argument on slashes, so "3/10" gives ["3", "10"]; the
                // first and last parts become favdes_used and favdes_max_used below, and a value
                // with no slash such as "5" supplies the same part to both.
                List usedParts = StringsKt.split((String) addressFragment.dataArg.getValue(), new String[]{"/"}, false, 0);
                List<ViewItem> viewItems = addressFragment.getViewModelOwner().getViewItemList().getValue();
                // Position of the tapped row in the current list: -1 if absent, and null when the
                // list holds no value, which String.valueOf later logs as the text "null".
                Integer addressIndex = viewItems != null ? Integer.valueOf(viewItems.indexOf(addressViewItem)) : null;
                // Capacity 10 covers the one spread of trip parameters plus the nine pairs added
                // below.
                SpreadBuilder analyticsParams = new SpreadBuilder(10);
                analyticsParams.addSpread(((TripGlobalViewModel) addressFragment.tripViewModel.getValue()).buildAnalyticsParams());
                analyticsParams.add(new Pair<>("screen", "favorite destination screen"));
                analyticsParams.add(new Pair<>("component", "address search"));
                analyticsParams.add(new Pair<>("action", "click"));
                analyticsParams.add(new Pair<>("target", "select address"));
                analyticsParams.add(new Pair<>("favdes_latitude", String.valueOf(addressViewItem.getPlace().getLatitude())));
                analyticsParams.add(new Pair<>("favdes_longitude", String.valueOf(addressViewItem.getPlace().getLongitude())));
                String firstUsed = (String) CollectionsKt.firstOrNull(usedParts);
                // A list with no elements yields null here, so both counts fall back to empty
                // strings instead of failing.
                if (firstUsed == null) {
                    firstUsed = "";
                }
                analyticsParams.add(new Pair<>("favdes_used", firstUsed));
                String lastUsed = (String) CollectionsKt.lastOrNull(usedParts);
                if (lastUsed != null) {
                    str = lastUsed;
                }
                analyticsParams.add(new Pair<>("favdes_max_used", str));
                analyticsParams.add(new Pair<>("address_index", String.valueOf(addressIndex)));
                // Copies the builder into a Pair array sized exactly to its contents, the vararg
                // form logAnalytics takes.
                Pair[] analyticsPairs = (Pair[]) analyticsParams.toArray(new Pair[analyticsParams.size()]);
                AnalyticsLogger.logAnalytics("favorite_destination", analyticsPairs);
                AddressViewModel viewModelOwner = addressFragment.getViewModelOwner();
                Place place = addressViewItem.getPlace();
                Intrinsics.checkNotNullParameter(place, "place");
                // Builds the favorite's coordinate text as "latitude,longitude", so 10.5 and 106.7
                // give "10.5,106.7".
                String latLng = "" + place.getLatitude() + "," + place.getLongitude();
                // String.valueOf turns a null name or address into the text "null" rather than
                // throwing.
                String placeName = String.valueOf(place.getName());
                String placeAddress = String.valueOf(place.getAddress());
                long currentTimeMillis = System.currentTimeMillis();
                AddressFavorite favorite = new AddressFavorite(placeAddress, latLng, placeName, currentTimeMillis, 1);
                // Saving runs on the view model's scope, so it continues after this fragment
                // navigates up below and is cancelled only when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModelOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddOrUpdateLocationCoroutine(viewModelOwner, favorite, null));
                PreferenceFlags.mark("net.zallerel.driver.appis_from_save_address");
                MainViewModel mainViewModel = addressFragment.getMainViewModel();
                Place selectedPlace = addressViewItem.getPlace();
                Intrinsics.checkNotNullParameter(selectedPlace, "place");
                // The trip lookup runs on its own scope with the shared error handler added to the context.
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The trip lookup gets a fresh scope on the IO dispatcher that nothing here keeps
                // or cancels, so it is not tied to this fragment's lifecycle and can finish after
                // the screen closes.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(dispatcher);
                app.ui4.CoroutineErrorHandler errorHandler = LiveDataMergeKt.exceptionHandler;
                errorHandler.getClass();
                BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(errorHandler, dispatcher), CoroutineStart.DEFAULT, new FindTripLambda(mainViewModel, selectedPlace, null));
                // The result is set before navigating up, so the listener registered under
                // requestKey receives PARAM_RESULT_CODE 1 once the previous screen is started
                // again.
                FragmentKt.setFragmentResult(addressFragment, (String) addressFragment.requestKey.getValue(), BundleKt.bundleOf(new Pair<>("PARAM_RESULT_CODE", 1)));
                NavHostFragment.findNavController(addressFragment).navigateUp();
                return Unit.INSTANCE;
            }
            case 2: {
                View view2 = (View) p1;
                ProfileAvatarViewItem profileAvatarViewItem = (ProfileAvatarViewItem) p2;
                Intrinsics.checkNotNullParameter(view2, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(profileAvatarViewItem, "item");
                // A null avatar path becomes an empty string, so the bundle always carries a
                // non-null PARAM_PATH.
                String avatar = profileAvatarViewItem.getAvatar();
                if (avatar == null) {
                    avatar = "";
                }
                new AvatarViewFragment();
                AvatarViewFragment avatarViewFragment = new AvatarViewFragment();
                // Arguments are attached before show, so the viewer already has its path when its
                // own lifecycle starts; it is added to the profile screen's child fragment manager
                // with an empty tag.
                avatarViewFragment.setArguments(BundleKt.bundleOf(new Pair<>("PARAM_PATH", avatar)));
                avatarViewFragment.show(((ProfileUpdateFragment) target).getChildFragmentManager(), "");
                return Unit.INSTANCE;
            }
            default: {
                // Default branch for every kind other than 1 and 2, so the target must be a
                // LeftMenuFragment.
                View view3 = (View) p1;
                MoreViewItem moreViewItem = (MoreViewItem) p2;
                Intrinsics.checkNotNullParameter(view3, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(moreViewItem, "item");
                LeftMenuFragment leftMenuFragment = (LeftMenuFragment) target;
                List menuItems = (List) leftMenuFragment.getViewModelOwner().getViewItemList().getValue();
                // Index of the tapped entry for feature_index: -1 when absent, and the text "null"
                // when the list holds no value.
                Integer featureIndex = menuItems != null ? Integer.valueOf(menuItems.indexOf(moreViewItem)) : null;
                String userId = leftMenuFragment.getMainViewModel().getAuthSharedPrefs().getUserId();
                Pair<String, String> userIdPair = new Pair<>("user_id", userId);
                String sessionId = String.valueOf(leftMenuFragment.getMainViewModel().getAuthSharedPrefs().getSessionId());
                Pair<String, String> sessionPair = new Pair<>("session_id", sessionId);
                String timestamp = String.valueOf(System.currentTimeMillis());
                Pair<String, String> timestampPair = new Pair<>("timestamp", timestamp);
                Account currentAccount = leftMenuFragment.getMainViewModel().getAuthSharedPrefs().getAccount();
                // A missing account or status is logged as an empty operation_status instead of
                // null.
                String status = currentAccount != null ? currentAccount.getStatus() : null;
                String statusValue = status == null ? "" : status;
                Pair<String, String> statusPair = new Pair<>("operation_status", statusValue);
                Pair<String, String> actionPair = new Pair<>("action", "click");
                Pair<String, String> screenPair = new Pair<>("screen", "left menu");
                Pair<String, String> componentPair = new Pair<>("component", "item list");
                // Only an Item payload supplies the title; any other data type logs an empty
                // target.
                Object data = moreViewItem.getData();
                if (!(data instanceof Item)) {
                    data = null;
                }
                Item item = (Item) data;
                String itemTitle = item != null ? item.getTitle() : null;
                String targetValue = itemTitle == null ? "" : itemTitle;
                Pair<String, String> targetPair = new Pair<>("target", targetValue);
                String indexText = String.valueOf(featureIndex);
                // The click is logged before choosing a destination, so it is recorded even when
                // the account checks below stop navigation.
                AnalyticsLogger.logAnalytics("left_menu", userIdPair, sessionPair, timestampPair, statusPair, actionPair, screenPair, componentPair, targetPair, new Pair<>("feature_index", indexText));
                Object id = moreViewItem.getId();
                if (!(id instanceof String)) {
                    id = null;
                }
                String link = (String) id;
                if (link == null || !StringsKt.startsWith(link, "http", true)) {
                    if (moreViewItem.getId() instanceof String) {
                        NavigationViewKt.sendDeeplink((String) moreViewItem.getId(), null);
                    }
                    return Unit.INSTANCE;
                }
                // The web path needs a loaded account, so with no state, a non-success Resource or
                // null account data the click ends after logging without navigating.
                Resource resource = (Resource) leftMenuFragment.getViewModelOwner().getAccountState().getValue();
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                Resource.Success success = ApiResultUtils.asSuccess(resource);
                if (success == null) {
                    return Unit.INSTANCE;
                }
                Account account = (Account) success.data;
                if (account == null) {
                    return Unit.INSTANCE;
                }
                // Last known location, possibly null; it feeds only the {lat} and {lng}
                // placeholders.
                Location location = (Location) leftMenuFragment.getMainViewModel().getLocationState().getValue();
                Object id2 = moreViewItem.getId();
                Object idValue = id2 instanceof String ? id2 : null;
                String url;
                if (idValue != null) {
                    url = (String) idValue;
                } else {
                    url = "";
                }
                String accountUserId = account.getUserId();
                if (accountUserId == null) {
                    accountUserId = "";
                }
                String phoneNumber = account.getPhoneNumber();
                if (phoneNumber == null) {
                    phoneNumber = "";
                }
                String email = account.getEmail();
                if (email == null) {
                    email = "";
                }
                String fullName = account.getFullName();
                if (fullName != null) {
                    str = fullName;
                }
                String withUserId = StringsKt.replace(url, "{user_id}", accountUserId, false);
                String withPhone = StringsKt.replace(withUserId, "{phone_number}", phoneNumber, false);
                String withEmail = StringsKt.replace(withPhone, "{email}", email, false);
                String withName = StringsKt.replace(withEmail, "{user_name}", str, false);
                // A null location passes null to JsonHelpers.doubleOrZero for both coordinates,
                // and the returned double is inserted as text.
                String withLat = StringsKt.replace(withName, "{lat}", String.valueOf(JsonHelpers.doubleOrZero(location != null ? Double.valueOf(location.getLatitude()) : null)), false);
                String withLng = StringsKt.replace(withLat, "{lng}", String.valueOf(JsonHelpers.doubleOrZero(location != null ? Double.valueOf(location.getLongitude()) : null)), false);
                Object data2 = moreViewItem.getData();
                if (!(data2 instanceof Item)) {
                    data2 = null;
                }
                Item item2 = (Item) data2;
                boolean needToken;
                // Each of needToken and hideHeader is true only when its Item flag is exactly
                // TRUE; a null flag or a non-Item payload gives false.
                if (item2 != null) {
                    needToken = Intrinsics.areEqual(item2.getRequireToken(), Boolean.TRUE);
                } else {
                    needToken = false;
                }
                String keyText = moreViewItem.getKeyText();
                boolean hideHeader;
                if (item2 != null) {
                    hideHeader = Intrinsics.areEqual(item2.getHideHeader(), Boolean.TRUE);
                } else {
                    hideHeader = false;
                }
                // Opens the filled URL with the entry's key text as TITLE and the two flags as
                // extras.
                NavigationViewKt.sendDeeplink(withLng, BundleKt.bundleOf(new Pair<>("TITLE", keyText), new Pair<>("PARAM_HIDE_HEADER", hideHeader), new Pair<>("PARAM_NEED_TOKEN", needToken)));
                return Unit.INSTANCE;
            }
        }
    }
}
