/*
 * Implements AppPreferences on top of a PrefsStore, keeping each value under a fixed string key.
 * Most values go through the store's put and get helpers, while a few scalars are read or written
 * directly on its SharedPreferences. Account and Setting objects are round-tripped as JSON
 * strings, and a parse failure is logged to analytics instead of being thrown. The flow accessors
 * pair an observation of the same key with this instance, so a flow and its getter share the
 * stored value.
 */
package app.prefs2;

import kotlin.Pair;

import android.content.SharedPreferences;

import analytics.tracking.AnalyticsLogger;

import app.prefs.PrefsStore;

import app.ui4.JsonHelpers;

import flows.SourceFlow;

import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.Setting;

import kotlin.text.StringsKt;

public final class SharedPrefsAppPreferences implements AppPreferences {

    /**
     * Direct editor calls here use its sharedPreferences, except the VECTOR key, which is handled
     * through sharePreferencesFace.
     */
    public final PrefsStore sharedPrefsApi;

    public SharedPrefsAppPreferences(PrefsStore sharedPrefsApi) {
        this.sharedPrefsApi = sharedPrefsApi;
    }

    @Override
    public final void setFontConfiguration(float fontConfiguration) {
        // Edits the SharedPreferences directly instead of using a store helper; apply() updates
        // the in-memory map at once and writes to disk in the background, so an immediate get sees
        // the new value.
        SharedPreferences.Editor editor = sharedPrefsApi.sharedPreferences.edit();
        editor.putFloat("FONT_CONFIGURATION", fontConfiguration);
        editor.apply();
    }

    @Override
    public final float getFontConfiguration() {
        // 1.0 is returned when the key is absent, so an unset font configuration behaves as an
        // unscaled value.
        return sharedPrefsApi.sharedPreferences.getFloat("FONT_CONFIGURATION", 1.0F);
    }

    @Override
    public final void setBaseUdpPort(int baseUdpPort) {
        SharedPreferences.Editor editor = sharedPrefsApi.sharedPreferences.edit();
        editor.putInt("BASE_UDP_PORT", baseUdpPort);
        editor.apply();
    }

    @Override
    public final int getBaseUdpPort() {
        // Returns 0 when no port has been stored.
        return sharedPrefsApi.sharedPreferences.getInt("BASE_UDP_PORT", 0);
    }

    @Override
    public final void setObvoVia(boolean obvoVia) {
        // The key name differs from the method name; isObvoVia reads the same key.
        sharedPrefsApi.putBoolean("RIDE_CONNECTING", obvoVia);
    }

    @Override
    public final boolean isObvoVia() {
        return sharedPrefsApi.sharedPreferences.getBoolean("RIDE_CONNECTING", false);
    }

    @Override
    public final void setOrderIdObvoVia(String orderId) {
        sharedPrefsApi.putString("ORDER_ID_RIDE_CONNECTING", orderId);
    }

    @Override
    public final String getOrderIdObvoVia() {
        return sharedPrefsApi.getString("ORDER_ID_RIDE_CONNECTING");
    }

    @Override
    public final void setSessionId(long sessionId) {
        sharedPrefsApi.putLong("SESSION_ID", sessionId);
    }

    @Override
    public final long getSessionId() {
        // 0 means no session id has been stored.
        return sharedPrefsApi.sharedPreferences.getLong("SESSION_ID", 0L);
    }

    @Override
    public final void setLinkMapContribute(String linkMapContribute) {
        sharedPrefsApi.putString("LINK_MAP_CONTRIBUTE", linkMapContribute);
    }

    @Override
    public final String getLinkMapContribute() {
        return sharedPrefsApi.getString("LINK_MAP_CONTRIBUTE");
    }

    @Override
    public final void setLanguage(String language) {
        sharedPrefsApi.putString("LANGUAGE", language);
    }

    @Override
    public final String getLanguage() {
        return sharedPrefsApi.getString("LANGUAGE");
    }

    @Override
    public final void setHotline(String hotline) {
        sharedPrefsApi.putString("HOTLINE", hotline);
    }

    @Override
    public final String getHotline() {
        return sharedPrefsApi.getString("HOTLINE");
    }

    @Override
    public final void setChatUrl(String chatUrl) {
        sharedPrefsApi.putString("CHAT_URL", chatUrl);
    }

    @Override
    public final String getChatUrl() {
        return sharedPrefsApi.getString("CHAT_URL");
    }

    @Override
    public final void setTermsConditions(String termsConditions) {
        sharedPrefsApi.putString("TERMS_CONDITIONS", termsConditions);
    }

    @Override
    public final String getTermsConditions() {
        return sharedPrefsApi.getString("TERMS_CONDITIONS");
    }

    @Override
    public final void setOnboardingGuidelineUrl(String onboardingGuidelineUrl) {
        sharedPrefsApi.putString("ONBOARDING_GUIDELINE_URL", onboardingGuidelineUrl);
    }

    @Override
    public final String getOnboardingGuidelineUrl() {
        return sharedPrefsApi.getString("ONBOARDING_GUIDELINE_URL");
    }

    @Override
    public final void setAirportQueue(String airportQueue) {
        sharedPrefsApi.putString("AIRPORT_QUEUE", airportQueue);
    }

    @Override
    public final String getAirportQueue() {
        return sharedPrefsApi.getString("AIRPORT_QUEUE");
    }

    @Override
    public final void setFcmToken(String fcmToken) {
        sharedPrefsApi.putString("FCM_TOKEN", fcmToken);
    }

    @Override
    public final void setOrderMhud(String orderMhud) {
        sharedPrefsApi.putString("ORDER_MHUD", orderMhud);
    }

    @Override
    public final String getOrderMhud() {
        return sharedPrefsApi.getString("ORDER_MHUD");
    }

    @Override
    public final void setDeviceId(String deviceId) {
        sharedPrefsApi.putString("DEVICE_ID", deviceId);
    }

    @Override
    public final String getDeviceId() {
        return sharedPrefsApi.getString("DEVICE_ID");
    }

    @Override
    public final void setSetting(Setting setting) {
        // Serializes with the same JsonHelpers pair that getSetting uses to parse, so the two must
        // stay on the same class and format.
        String json = JsonHelpers.toJson2(Setting.class, setting);
        sharedPrefsApi.putString("SETTING", json);
    }

    @Override
    public final Setting getSetting() {
        String json = sharedPrefsApi.getString("SETTING");
        Setting setting = null;
        // Blank stored JSON skips parsing and yields null.
        if (!StringsKt.isBlank(json)) {
            try {
                // Any exception from parsing is caught, so corrupt stored JSON gives null instead
                // of propagating.
                setting = JsonHelpers.fromJson2(Setting.class, json);
            } catch (Exception e) {
                String message = e.getMessage();
                // The exception message may be null, so an empty string is sent in that case to
                // keep the analytics pair non-null.
                AnalyticsLogger.logAnalytics("crash_tracking", new Pair<>("error", message == null ? "" : message));
            }
        }
        return setting;
    }

    @Override
    public final void setConfigId(String configId) {
        sharedPrefsApi.putString("CONFIG_ID", configId);
    }

    @Override
    public final void setPermissionGuidelineUrl(String permissionGuidelineUrl) {
        sharedPrefsApi.putString("PERMISSION_GUIDELINE_URL", permissionGuidelineUrl);
    }

    @Override
    public final String getPermissionGuidelineUrl() {
        return sharedPrefsApi.getString("PERMISSION_GUIDELINE_URL");
    }

    @Override
    public final void setCountryCode(String countryCode) {
        sharedPrefsApi.putString("COUNTRY_CODE", countryCode);
    }

    @Override
    public final String getCountryCode() {
        return sharedPrefsApi.getString("COUNTRY_CODE");
    }

    @Override
    public final void setLastTimestamp(long lastTimestamp) {
        // clearAll removes this key but not LAST_SESSION_ID, so after a clear this reads 0 while
        // the last session id keeps its value.
        sharedPrefsApi.putLong("LAST_TIMESTAMP", lastTimestamp);
    }

    @Override
    public final long getLastTimestamp() {
        return sharedPrefsApi.sharedPreferences.getLong("LAST_TIMESTAMP", 0L);
    }

    @Override
    public final void setLastSessionId(long lastSessionId) {
        sharedPrefsApi.putLong("LAST_SESSION_ID", lastSessionId);
    }

    @Override
    public final long getLastSessionId() {
        return sharedPrefsApi.sharedPreferences.getLong("LAST_SESSION_ID", 0L);
    }

    @Override
    public final void setAccessToken(String accessToken) {
        // Same key that getAccessTokenPreference observes and clearAll removes.
        sharedPrefsApi.putString("ACCESS_TOKEN", accessToken);
    }

    @Override
    public final void setRefreshToken(String refreshToken) {
        sharedPrefsApi.putString("REFRESH_TOKEN", refreshToken);
    }

    @Override
    public final void setBaseUdp(String baseUdp) {
        sharedPrefsApi.putString("BASE_UDP", baseUdp);
    }

    @Override
    public final void setBaseUrl(String baseUrl) {
        sharedPrefsApi.putString("BASE_URL", baseUrl);
    }

    @Override
    public final void setBeltaDexTimeout(long millis) {
        // Stored under LOCK_DISPATCH_TIMEOUT, the key that getBeltaDexTimeout reads with a 0
        // default and getBeltaDexTimeoutPreference observes.
        sharedPrefsApi.putLong("LOCK_DISPATCH_TIMEOUT", millis);
    }

    @Override
    public final void setMapStyle(boolean isDarkStyle) {
        // Read back as false when unset.
        sharedPrefsApi.putBoolean("MAP_STYLE", isDarkStyle);
    }

    @Override
    public final String getAccessToken() {
        return sharedPrefsApi.getString("ACCESS_TOKEN");
    }

    @Override
    public final String getRefreshToken() {
        return sharedPrefsApi.getString("REFRESH_TOKEN");
    }

    @Override
    public final String getBaseUdp() {
        return sharedPrefsApi.getString("BASE_UDP");
    }

    @Override
    public final String getBaseUrl() {
        return sharedPrefsApi.getString("BASE_URL");
    }

    @Override
    public final long getBeltaDexTimeout() {
        return sharedPrefsApi.sharedPreferences.getLong("LOCK_DISPATCH_TIMEOUT", 0L);
    }

    @Override
    public final BeltaDexTimeFlow getBeltaDexTimeoutPreference() {
        // Observes the same key getBeltaDexTimeout reads, so the flow and the plain getter see one
        // stored value.
        SourceFlow source = sharedPrefsApi.observe("LOCK_DISPATCH_TIMEOUT");
        return new BeltaDexTimeFlow(source, this);
    }

    @Override
    public final boolean isMapStyle() {
        return sharedPrefsApi.sharedPreferences.getBoolean("MAP_STYLE", false);
    }

    @Override
    public final void setAccount(Account iUser) {
        // Writes only the ACCOUNT JSON; the separate keys that saveUser fills, such as
        // PHONE_NUMBER, are left unchanged.
        String json = JsonHelpers.toJson2(Account.class, iUser);
        sharedPrefsApi.putString("ACCOUNT", json);
    }

    @Override
    public final void saveUser(Account iUser) {
        PrefsStore prefsStore = sharedPrefsApi;
        String status = iUser.getAccountStatus();
        if (status != null && !StringsKt.isBlank(status)) {
            prefsStore.putString("USER_STATUS", status);
        }

        String phone = iUser.getPhoneNumber();
        if (phone != null && !StringsKt.isBlank(phone)) {
            prefsStore.putString("PHONE_NUMBER", phone);
        }

        String userId = iUser.getUserId();
        if (userId != null && !StringsKt.isBlank(userId)) {
            prefsStore.putString("USER_ID", userId);
        }

        String userName = iUser.getName();
        if (userName != null && !StringsKt.isBlank(userName)) {
            prefsStore.putString("USER_NAME", userName);
        }

        String email = iUser.getEmail();
        if (email != null && !StringsKt.isBlank(email)) {
            prefsStore.putString("EMAIL", email);
        }

        String countryCode = iUser.getCountryCode();
        if (countryCode != null && !StringsKt.isBlank(countryCode)) {
            // Country code and language go through the public setters, so they land in the same
            // keys as direct calls, and the language write reaches the key getLanguagePreference
            // observes.
            setCountryCode(countryCode);
        }

        String language = iUser.getLanguageCode();
        if (language != null && !StringsKt.isBlank(language)) {
            setLanguage(language);
        }

        Number balance = iUser.getBalance();
        if (balance != null) {
            // Numbers are kept as the string form of their double value: an integer balance of
            // 1500 is stored as "1500.0".
            prefsStore.putString("BALANCE", String.valueOf(balance.doubleValue()));
        }

        Number maxCredit = iUser.getMaxCredit();
        if (maxCredit != null) {
            prefsStore.putString("MAX_CREDIT", String.valueOf(maxCredit.doubleValue()));
        }
    }

    @Override
    public final Account getAccount () {
        String json = sharedPrefsApi.getString("ACCOUNT");
        Account account = null;
        // Same guarded parse as getSetting: blank JSON or a parse failure returns null, and the
        // failure is logged under crash_tracking.
        if (!StringsKt.isBlank(json)) {
            try {
                account = JsonHelpers.fromJson2(Account.class, json);
            } catch (Exception e) {
                String message = e.getMessage();
                AnalyticsLogger.logAnalytics("crash_tracking", new Pair<>("error", message == null ? "" : message));
            }
        }
        return account;
    }

    @Override
    public final String getPhoneNumber() {
        // Filled only by saveUser; setAccount does not write this key.
        return sharedPrefsApi.getString("PHONE_NUMBER");
    }

    @Override
    public final String getUserId() {
        return sharedPrefsApi.getString("USER_ID");
    }

    @Override
    public final String getEmail() {
        return sharedPrefsApi.getString("EMAIL");
    }

    @Override
    public final String getUserName() {
        return sharedPrefsApi.getString("USER_NAME");
    }

    @Override
    public final void clearAll() {
        PrefsStore prefsStore = sharedPrefsApi;
        prefsStore.remove("ACCESS_TOKEN");
        prefsStore.remove("REFRESH_TOKEN");
        prefsStore.remove("USER_STATUS");
        prefsStore.remove("PHONE_NUMBER");
        prefsStore.remove("USER_ID");
        prefsStore.remove("USER_NAME");
        prefsStore.remove("EMAIL");
        prefsStore.remove("LAST_USER_LATITUDE");
        prefsStore.remove("LAST_USER_LONGITUDE");
        prefsStore.remove("FCM_TOKEN");
        prefsStore.remove("LANGUAGE_VERSION");
        prefsStore.remove("JSON_LANGUAGE");
        prefsStore.remove("LAST_TIMESTAMP");
        prefsStore.remove("AVATAR_STATUS");
        prefsStore.remove("ACCOUNT");
        prefsStore.remove("SETTING");
        prefsStore.remove("AIRPORT_QUEUE");
        prefsStore.remove("FONT_CONFIGURATION");
    }

    @Override
    public final void clearVector() {
        // VECTOR is kept in the separate face preferences, which is why clearAll cannot reach it
        // and this method edits that file directly.
        SharedPreferences.Editor editor = sharedPrefsApi.sharePreferencesFace.edit();
        editor.remove("VECTOR");
        editor.apply();
    }

    @Override
    public final LanguageFlow getLanguagePreference() {
        // Pairs an observation of the LANGUAGE key with this instance; setLanguage and saveUser
        // both write that key.
        SourceFlow source = sharedPrefsApi.observe("LANGUAGE");
        return new LanguageFlow(source, this);
    }

    @Override
    public final AccessTokenFlow getAccessTokenPreference() {
        SourceFlow source = sharedPrefsApi.observe("ACCESS_TOKEN");
        return new AccessTokenFlow(source, this);
    }

    @Override
    public final UserIdFlow getUserIdPreference() {
        SourceFlow source = sharedPrefsApi.observe("USER_ID");
        return new UserIdFlow(source, this);
    }

    @Override
    public final FcmTokenFlow getFcmTokenPreference() {
        SourceFlow source = sharedPrefsApi.observe("FCM_TOKEN");
        return new FcmTokenFlow(source, this);
    }

    @Override
    public final VectorFlow getVectorPreference() {
        // The static observe overload takes the preferences explicitly, because VECTOR is not in
        // the store's main file.
        SharedPreferences facePreferences = sharedPrefsApi.sharePreferencesFace;
        // Watches the "VECTOR" key of the face preferences.
        SourceFlow source = PrefsStore.observe(facePreferences, "VECTOR");
        return new VectorFlow(source, this);
    }
}
