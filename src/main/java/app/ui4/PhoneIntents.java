/*
 * Launches the dialer for a number and Google Maps navigation, wrapping each launch in a try that
 * turns any Throwable into a kotlin Result failure. A failed dial is logged to Crashlytics and
 * retried once with a parsed tel: URI; a failed Maps launch falls back to the Play Store app, then
 * to the store web page.
 */
package app.ui4;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import analytics.tracking.CrashlyticsLogger;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneIntents {

    /**
     * No exception escapes: the first attempt uses buildDialIntent; if it throws, the error is
     * logged with v2=false and a second intent from Uri.parse("tel:" + phoneNumber) is tried,
     * logging v2=true if that fails too.
     */
    public static final void dialPhone(FragmentActivity activity, String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");

        Object result;
        try {
            activity.startActivity(buildDialIntent(phoneNumber));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }

        // A Unit result means the launch succeeded; only a Result.Failure carries the exception
        // that triggers the retry.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if(error != null) {
            CrashlyticsLogger.logCrashlytics("call Error", error, new Pair<>("v2", "false"));
            Object retryResult;
            try {
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phoneNumber));
                activity.startActivity(intent);
                retryResult = Unit.INSTANCE;
            } catch (Throwable e) {
                retryResult = ResultKt.createFailure(e);
            }

            Throwable retryError = (retryResult instanceof Result.Failure ? ((Result.Failure) retryResult).exception : null);
            if(retryError != null) {
                CrashlyticsLogger.logCrashlytics("call Error", retryError, new Pair<>("v2", "true"));
            }
        }

    }

    /**
     * Uri.fromParts treats the whole number as the scheme-specific part and encodes it, unlike the
     * raw "tel:" string parsed in dialPhone's retry.
     */
    public static final Intent buildDialIntent(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "<this>");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.fromParts("tel", phoneNumber, null));
        return intent;
    }

    /**
     * Both coordinates must be non-null to set a destination, e.g. 52.5, 13.4, "d" gives
     * "google.navigation:q=52.5,13.4&mode=d"; otherwise navigation opens with no destination. A
     * null mode is concatenated as the text "null".
     */
    public static final void navigateTo(Context context, Double latitude, Double longitude, String mode) {
        new Intent();
        if(latitude != null && longitude != null) {
            Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=" + mode);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
            openMaps(context, uri);
        } else {
            Uri uri = Uri.parse("google.navigation:/?free=1&mode=" + mode + "&entry=fnls");
            Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
            openMaps(context, uri);
        }

    }

    /**
     * The intent is pinned to the Maps package, so it fails rather than opening another app. In
     * the fallback only ActivityNotFoundException is caught, and the final web-page launch is not
     * guarded.
     */
    public static final void openMaps(Context context, Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage("com.google.android.apps.maps");

        Object result;
        try {
            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }

        if((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null) {
            return;
        }

        // Maps could not be opened: send the user to its store page instead.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.maps")));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
        }

    }
}
