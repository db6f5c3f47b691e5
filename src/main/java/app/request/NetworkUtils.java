/*
 * Turns network throwables into app errors and builds fragment ViewModels lazily. unwrapError
 * sends a retrofit HttpException to parseHttpError. That method reads the error body as JSON, logs
 * a "catch_error" analytics event and wraps the code and message in an AppException. If parsing
 * fails, unwrapError returns the original throwable. toErrorCode then reads the code from an
 * AppException.
 */
package app.request;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModel;

import java.io.IOException;
import java.net.URL;


import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppException;

import analytics.tracking.AnalyticsLogger;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import retrofit2.HttpException;
import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.Request;
import okhttp3.HttpUrl;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkUtils {
  /**
   * An IOException maps to "400", and anything else that is not an AppException maps to "". A raw
   * HttpException is not an IOException, so it should go through unwrapError first.
   */
  public static final String toErrorCode(Throwable paramThrowable) {
    return (paramThrowable instanceof AppException) ? ((AppException)paramThrowable).code : ((paramThrowable instanceof IOException) ? "400" : "");
  }
  
  public static final Throwable unwrapError(Throwable paramThrowable) {
    Object original = paramThrowable;
    Intrinsics.checkNotNullParameter(paramThrowable, "<this>");
    Object result;
    try {
      // Parsing errors are caught here: IOException, JSONException, or a missing "code" or
      // "message" key. They become a Result.Failure instead of being thrown.
      if (paramThrowable instanceof HttpException) {
        result = parseHttpError((HttpException)paramThrowable);
      } else {
        result = paramThrowable;
      } 
    } catch (Throwable throwable) {
      result = ResultKt.createFailure(throwable);
    } 
    // On failure the untouched original is returned. Otherwise the result is the AppException, or
    // the throwable itself when it was not an HttpException.
    return (Throwable)(((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null) ? result : original);
  }
  
  /** The same as unwrapError: the form ConfirmPinJob maps a failed PIN payment's error with. */
  public static final Throwable getNetworkError(Throwable paramThrowable) {
    return unwrapError(paramThrowable);
  }

  /** The same as unwrapError: the form ObvoViaCollector2 wraps a failed call's error in. */
  public static final Throwable toError(Throwable paramThrowable) {
    return unwrapError(paramThrowable);
  }

  /**
   * Returns the HttpException unchanged when there is no response or no error body. A body without
   * "code" or "message" makes getString throw JSONException, which goes to the caller.
   */
  public static final Throwable parseHttpError(HttpException paramHttpException) throws IOException, JSONException {
    Throwable throwable = paramHttpException;
    Response<?> response = paramHttpException.response();
    if (response != null) {
      ResponseBody responseBody = response.errorBody();
      if (responseBody != null) {
        // ResponseBody.string() decodes with the content type's charset (UTF-8 when none), lets a
        // byte-order mark take precedence, and closes the body.
        String str = responseBody.string();
        URL uRL = null;
        JSONObject jSONObject = new JSONObject(str);
        String code = jSONObject.getString("code");
        String message = jSONObject.getString("message");
        // The analytics call sits in its own try, so a logging failure is dropped and the
        // AppException is still built.
        try {
          Pair<String, String> pair2 = new Pair<>("code", code);
          Pair<String, String> pair1 = new Pair<>("message", message);
          Response<?> response1 = paramHttpException.response();
          if (response1 != null) {
            Request request = response1.raw().request();
            if (request != null) {
              HttpUrl httpUrl = request.url();
              if (httpUrl != null)
                uRL = httpUrl.url(); 
            } 
          } 
          // String.valueOf turns a missing URL into "null", so the event always has a url value.
          String str1 = String.valueOf(uRL);
          AnalyticsLogger.logAnalytics("catch_error", pair2, pair1, new Pair<>("url", str1));
          Unit unit = Unit.INSTANCE;
        } catch (Throwable throwable1) {
          ResultKt.createFailure(throwable1);
        } 
        Intrinsics.checkNotNull(code);
        Intrinsics.checkNotNull(message);
        throwable = new AppException(code, message, paramHttpException);
      } 
    } 
    return throwable;
  }
  
  /**
   * Following androidx ViewModelLazy's order (class, store, factory, extras), paramFunction0 is
   * the store producer, paramFunction02 the factory producer and paramFunction01 the extras
   * producer. No ViewModel is created until the lazy value is first read.
   */
  public static final <VM extends ViewModel> ViewModelLazy<VM> createViewModel(Fragment paramFragment, KClass<VM> paramModelClass, Function0 paramFunction0, Function0 paramFunction01, Function0 paramFunction02) {
    Intrinsics.checkNotNullParameter(paramFragment, "<this>");
    Intrinsics.checkNotNullParameter(paramModelClass, "viewModelClass");
    return new ViewModelLazy(paramModelClass, paramFunction0, paramFunction02, paramFunction01);
  }
}
