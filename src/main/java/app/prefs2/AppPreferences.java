/*
 * Declares the app's persisted settings contract: typed getters and setters for scalar values, the
 * account and Setting objects, two clearing operations, and flow-form accessors that each watch
 * one stored key. Callers depend on this interface rather than on the store behind it.
 */
package app.prefs2;

import net.zallerel.driver.base.entity.Account;
import net.zallerel.driver.base.entity.Setting;

/**
 * 应用数据的偏好设置
 */
public interface AppPreferences {
    /**
     * In the shared-preferences implementation this is read back as 1.0 when nothing has been
     * stored.
     */
    void setFontConfiguration(float fontConfiguration);
    float getFontConfiguration();
    void setBaseUdpPort(int baseUdpPort);
    int getBaseUdpPort();
    /**
     * Stored under a key named RIDE_CONNECTING, which is false until set.
     */
    void setObvoVia(boolean obvoVia);
    boolean isObvoVia();
    void setOrderIdObvoVia(String orderId);
    String getOrderIdObvoVia();
    void setSessionId(long sessionId);
    long getSessionId();
    void setLinkMapContribute(String linkMapContribute);
    String getLinkMapContribute();
    void setLanguage(String language);
    String getLanguage();
    void setHotline(String hotline);
    String getHotline();
    void setChatUrl(String chatUrl);
    String getChatUrl();
    void setTermsConditions(String termsConditions);
    String getTermsConditions();
    void setOnboardingGuidelineUrl(String onboardingGuidelineUrl);
    String getOnboardingGuidelineUrl();
    void setAirportQueue(String airportQueue);
    String getAirportQueue();
    void setFcmToken(String fcmToken);
    void setOrderMhud(String orderMhud);
    String getOrderMhud();
    void setDeviceId(String deviceId);
    String getDeviceId();
    void setSetting(Setting setting);
    Setting getSetting();
    void setConfigId(String configId);
    void setPermissionGuidelineUrl(String permissionGuidelineUrl);
    String getPermissionGuidelineUrl();
    void setCountryCode(String countryCode);
    String getCountryCode();
    void setLastTimestamp(long lastTimestamp);
    long getLastTimestamp();
    void setLastSessionId(long lastSessionId);
    long getLastSessionId();
    void setAccessToken(String accessToken);
    void setRefreshToken(String refreshToken);
    void setBaseUdp(String baseUdp);
    void setBaseUrl(String baseUrl);
    /**
     * The value is in milliseconds and reads back as 0 until set.
     */
    void setBeltaDexTimeout(long millis);
    void setMapStyle(boolean isDarkStyle);

    String getAccessToken();
    String getRefreshToken();
    String getBaseUdp();
    String getBaseUrl();
    long getBeltaDexTimeout();
    /**
     * Flow form of getBeltaDexTimeout, built on the same key.
     */
    BeltaDexTimeFlow getBeltaDexTimeoutPreference();
    boolean isMapStyle();

    /**
     * Stores the whole account as one serialized value, which is what getAccount reads back.
     */
    void setAccount(Account account);
    /**
     * Writes selected account fields to separate keys, and the per-field getters below read those
     * keys; setAccount does not fill them.
     */
    void saveUser(Account account);
    Account getAccount();
    String getPhoneNumber();
    String getUserId();
    String getEmail();
    String getUserName();

    /**
     * Re-reads the stored preferences, as the status switch does before it logs. This implementation reads the
     * store on every get and caches nothing, so there is nothing to reload.
     */
    default void refresh() {
    }

    // BEGIN: 清空数据
    void clearAll();
    /**
     * Clears the vector key, which lives in a different preference file from the keys clearAll
     * removes.
     */
    void clearVector();
    // END

    // Preference 形式
    LanguageFlow getLanguagePreference();
    /**
     * Each of these flow accessors observes one key and hands the flow this instance.
     */
    AccessTokenFlow getAccessTokenPreference();
    UserIdFlow getUserIdPreference();
    FcmTokenFlow getFcmTokenPreference();
    VectorFlow getVectorPreference();
}
