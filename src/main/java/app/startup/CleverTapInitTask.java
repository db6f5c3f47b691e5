/*
 * Runs as a Callable whose result is always null, so all its work is side effects on the shared
 * CacheHolder, StoreState and SessionState. It first makes sure the account-level cache exists.
 * Then, only when the store's device info has a device id, it creates the config cache and the
 * in-app cache if each is still missing. When a config cache is created and the StoreState's own
 * holder already has one, it reloads the evaluated and suppressed id lists from that cache's
 * stored JSON. Each newly created cache is queued on the session's pending list.
 */
package app.startup;

import android.content.Context;

import androidx.viewpager2.widget.d_2;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

import collections.CollectionSizes;
import data.InAppRepository;
import evaluation.StoreState;
import inapp.CacheHolder;
import inapp.ConfigCache;
import inapp.InAppCache;
import json.JsonListParser;
import storage.StoreEntry;
import text.regex.StringUtils;
import util.IdList;

public final class CleverTapInitTask implements Callable<Object> {
    /**
     * Every cache slot on holder is filled only while it is null, so running this task again does
     * not replace caches that already exist.
     */
    public final Context context;
    public final CleverTapInstanceConfig config;
    public final DeviceInfo deviceInfo;
    public final CacheHolder holder;
    public final InAppRepository repository;
    public final SessionState session;
    public final StoreHolder store;
    public final StoreState storeHolder;

    public CleverTapInitTask(CacheHolder holder, InAppUtils util, Context context, CleverTapInstanceConfig config, StoreHolder store, InAppRepository repository, DeviceInfo deviceInfo, StoreState storeHolder, SessionState session) {
        this.holder = holder;
        this.context = context;
        this.config = config;
        this.store = store;
        this.repository = repository;
        this.deviceInfo = deviceInfo;
        this.storeHolder = storeHolder;
        this.session = session;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws JSONException {
        if (this.holder.accountCache == null) {
            // The account cache is keyed only by the account id, with an empty third argument, so
            // it is built even when no device id is known yet.
            this.holder.accountCache = new d_2(InAppUtils.openStore(this.context, InAppUtils.prefsName(this.config.accountId, 4, "")));
        }
        DeviceInfo deviceInfo = this.store.info;
        // Without a device id nothing more is created, and the config and in-app caches stay null
        // until a later run finds one.
        if (deviceInfo != null && deviceInfo.getDeviceId() != null) {
            if (this.holder.configCache == null) {
                String deviceId = this.deviceInfo.getDeviceId();
                InAppRepository inAppRepository = this.repository;
                String accountId = this.config.accountId;
                ConfigCache createdCache = InAppUtils.createConfigCache(this.context, inAppRepository, deviceId, accountId);
                this.holder.configCache = createdCache;
                // This reads the config cache on storeHolder's holder, not the one just assigned
                // above, so the restore below only happens when that holder already had a cache.
                ConfigCache configCache = this.storeHolder.holder.configCache;
                if (configCache != null) {
                    StoreEntry store = configCache.store;
                    String evaluatedJson = store.readString("evaluated_ss", "");
                    JSONArray evaluatedArray;
                    // A missing or blank stored value becomes an empty array, which leaves
                    // evaluatedIds empty; malformed non-blank text makes the JSONArray constructor
                    // throw a JSONException out of call().
                    if (evaluatedJson != null && !StringUtils.isBlank(evaluatedJson)) {
                        evaluatedArray = new JSONArray(evaluatedJson);
                    } else {
                        evaluatedArray = new JSONArray();
                    }
                    // Keep only numeric entries and convert them to long ids
                    ArrayList numbers = new ArrayList();
                    int length = evaluatedArray.length();
                    for (int i = 0; i < length; i++) {
                        Object obj = evaluatedArray.get(i);
                        // Example: stored [3, "x", 7.9] keeps 3 and 7.9, and longValue() below
                        // turns them into ids 3 and 7, so the fraction is truncated.
                        if (obj instanceof Number) {
                            numbers.add(obj);
                        }
                    }
                    ArrayList ids = new ArrayList(CollectionSizes.sizeOrDefault(numbers, 10));
                    for (Object number : numbers) {
                        ids.add(Long.valueOf(((Number) number).longValue()));
                    }
                    this.storeHolder.evaluatedIds = IdList.of(ids);
                    String suppressedJson = store.readString("suppressed_ss", "");
                    // Suppressed entries go through the same blank-to-empty-array rule, but the
                    // JSON is turned into a list by JsonListParser without filtering to numbers.
                    ArrayList suppressedIds = JsonListParser.listFromJson(suppressedJson != null && !StringUtils.isBlank(suppressedJson) ? new JSONArray(suppressedJson) : new JSONArray());
                    this.storeHolder.suppressedIds = suppressedIds;
                }
                // The new cache is queued whether or not the stored lists were restored above.
                this.session.pending.add(createdCache);
            }
            if (this.holder.inAppCache == null) {
                String inAppDeviceId = this.deviceInfo.getDeviceId();
                Context context = this.context;
                String inAppAccountId = this.config.accountId;
                // Unlike the account cache, this store name combines the device id and the account
                // id, so each device and account pair gets its own in-app store.
                InAppCache inAppCache = new InAppCache(InAppUtils.openStore(context, InAppUtils.prefsName(inAppDeviceId, 2, inAppAccountId)));
                this.holder.inAppCache = inAppCache;
                this.session.pending.add(inAppCache);
            }
        }
        return null;
    }
}
