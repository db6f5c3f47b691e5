package app.request;

import a0.TypeNames;
import a0.Strings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import ui.ListUtils;

import em.TypeParameter;

import io.ExecutionContext;
import io.ScopeFactory;
import io.Dispatchers;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashSet;

import app.request.Request;

import ol.Reflection;
import ol.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.types2.KotlinType;
import app.types2.SimpleType;
import app.types2.TypeConstructor;

import xn.KotlinTypeMarker;
import xn.SimpleTypeMarker;

import app.types.captured.TypeSystemContext;
import app.types.captured.TypeHelpers;

import app.common.AppException;

import app.scheduler.CoroutineDispatcher;
import app.scheduler.DispatcherIo;

import analytics.tracking.AnalyticsLogger;

import bf.DetectorFactory;
import gn.FlexibleTypes;
import el.CoroutineContext;
import nl.Function0;
import vl.ModelClass;
import wb.Preconditions;
import concurrent.CharsetUtils;
import fh.CloseableUtils;
import cy.Buffer;
import text.regex.Charsets;
import oy.HttpException;
import oy.Response;
import lx.ResponseBody;
import lx.MediaType;
import lx.HttpUrl;
import al.Pair;
import al.Result;
import al.ResultKt;
import al.Unit;
import p5.Logger;
import p5.Policy;
import o5.Callback;
import no.Scope;
import e1.ElementList;
import app.color.ColorUtils;

public final class NetworkUtils {
  public static RequestToTaskMapper instance;
  
  /**
   * An AppException keeps its own code, any IOException maps to "400", and every other throwable
   * yields an empty string.
   */
  public static final String toErrorCode(Throwable paramThrowable) {
    return (paramThrowable instanceof AppException) ? ((AppException)paramThrowable).code : ((paramThrowable instanceof IOException) ? "400" : "");
  }
  
  /**
   * The name is null-checked only after the scope is built on the IO dispatcher plus the default
   * execution context.
   */
  public static Logger createLogger(String paramString, Callback paramCallback) {
    Policy policy = Policy.DEFAULT;
    CoroutineDispatcher coroutineDispatcher = Dispatchers.Default;
    DispatcherIo dispatcherIo = DispatcherIo.INSTANCE;
    ExecutionContext executionContext = ListUtils.defaultContext();
    Scope scope = ScopeFactory.createScope(CoroutineContext.Element.DefaultImpls.plus(dispatcherIo, executionContext));
    Intrinsics.checkNotNullParameter("name", paramString);
    return new Logger(paramString, paramCallback, policy, scope);
  }
  
  /**
   * Only HttpException is rewritten. If parseHttpError throws (unreadable body, bad JSON, missing
   * keys), the original throwable is returned instead.
   */
  public static final Throwable unwrapError(Throwable paramThrowable) {
    Object original = paramThrowable;
    Intrinsics.checkNotNullParameter("<this>", paramThrowable);
    Object result;
    try {
      if (paramThrowable instanceof HttpException) {
        result = parseHttpError((HttpException)paramThrowable);
      } else {
        result = paramThrowable;
      } 
    } catch (Throwable throwable) {
      result = ResultKt.createFailure(throwable);
    } 
    return (Throwable)((Result.exceptionOrNull(result) == null) ? result : original);
  }
  
  /**
   * Turns an HTTP error body such as {"code":"E1","message":"..."} into an AppException that wraps
   * the HTTP exception. Without a response or an error body, the input is returned unchanged. Both
   * keys are required, because getString throws JSONException when one is missing.
   */
  public static final Throwable parseHttpError(HttpException paramHttpException) throws IOException, JSONException {
    Throwable throwable = paramHttpException;
    Response response = paramHttpException.response;
    if (response != null) {
      ResponseBody responseBody = response.errorBody;
      if (responseBody != null) {
        Buffer bufferedSource = responseBody.source;
        String str;
        try {
          MediaType mediaType = responseBody.contentType;
          Charset charset;
          // Uses the charset from the content type, falling back to UTF-8 when there is no type or
          // no charset parameter.
          if (mediaType == null || (charset = mediaType.charset(Charsets.UTF_8)) == null)
            charset = Charsets.UTF_8; 
          // A byte-order mark in the body takes precedence over the declared charset.
          Charset charset1 = CharsetUtils.bomAwareCharset(bufferedSource, charset);
          str = bufferedSource.readString(bufferedSource.size, charset1);
        } catch (Throwable throwable1) {
          try {
            throw throwable1;
          } finally {
            CloseableUtils.closeFinally(bufferedSource, throwable1);
          } 
        } 
        URL uRL = null;
        // The body is consumed and closed before parsing, so it is closed on both the success and
        // failure paths.
        CloseableUtils.closeFinally(bufferedSource, null);
        JSONObject jSONObject = new JSONObject(str);
        String code = jSONObject.getString("code");
        String message = jSONObject.getString("message");
        // Analytics failures are caught and dropped, so they never stop the AppException from
        // being returned.
        try {
          Pair<String, String> pair2 = new Pair<>("code", code);
          Pair<String, String> pair1 = new Pair<>("message", message);
          Response response1 = paramHttpException.response;
          if (response1 != null) {
            Request request = response1.rawResponse.request;
            if (request != null) {
              HttpUrl httpUrl = request.url;
              if (httpUrl != null)
                uRL = httpUrl.url(); 
            } 
          } 
          // uRL stays null when the response, request or url is missing, and String.valueOf then
          // logs "null".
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
   * Accepts only 100, 102, 104 and 105. These are the same four values that priorityName maps, so
   * keep the two in step.
   */
  public static void checkPriority(int paramInt) {
    boolean bool;
    if (paramInt == 100 || paramInt == 102 || paramInt == 104) {
      bool = true;
    } else {
      bool = false;
    } 
    if (paramInt == 105)
      bool = true; 
    Preconditions.checkArgument(bool, "priority %d must be a Priority.PRIORITY_* constant", Integer.valueOf(paramInt));
  }
  
  /**
   * Any value outside the four accepted priorities throws IllegalArgumentException.
   */
  public static String priorityName(int paramInt) {
    if (paramInt != 100) {
      if (paramInt != 102) {
        if (paramInt != 104) {
          if (paramInt == 105)
            return "PASSIVE"; 
          throw new IllegalArgumentException();
        } 
        return "LOW_POWER";
      } 
      return "BALANCED_POWER_ACCURACY";
    } 
    return "HIGH_ACCURACY";
  }
  
  /**
   * Valid when 0 <= index < size. A negative index is reported before a negative size. For
   * example, index 5 with size 3 gives "index (5) must be less than size (3)".
   */
  public static void checkElementIndex(int paramInt1, int paramInt2) {
    if (paramInt1 >= 0 && paramInt1 < paramInt2)
      return; 
    String str;
    if (paramInt1 >= 0) {
      if (paramInt2 < 0)
        throw new IllegalArgumentException(Strings.concatInt(26, paramInt2, "negative size: ")); 
      str = ColorUtils.formatMessage("%s (%s) must be less than size (%s)", new Object[] { "index", Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) });
    } else {
      str = ColorUtils.formatMessage("%s (%s) must not be negative", new Object[] { "index", Integer.valueOf(paramInt1) });
    } 
    throw new IndexOutOfBoundsException(str);
  }
  
  /**
   * Valid when 0 <= start <= end <= size. The start is checked first, then the end, then their
   * order. For example, start 4, end 2, size 5 gives "end index (2) must not be less than start
   * index (4)".
   */
  public static void checkPositionIndexes(int paramInt1, int paramInt2, int paramInt3) {
    if (paramInt1 < 0 || paramInt2 < paramInt1 || paramInt2 > paramInt3) {
      String str;
      if (paramInt1 >= 0 && paramInt1 <= paramInt3) {
        if (paramInt2 >= 0 && paramInt2 <= paramInt3) {
          str = ColorUtils.formatMessage("end index (%s) must not be less than start index (%s)", new Object[] { Integer.valueOf(paramInt2), Integer.valueOf(paramInt1) });
        } else {
          str = badPositionIndexMessage(paramInt2, paramInt3, "end index");
        } 
      } else {
        str = badPositionIndexMessage(paramInt1, paramInt3, "start index");
      } 
      throw new IndexOutOfBoundsException(str);
    } 
  }
  
  /**
   * Returns the message rather than throwing. It throws only when size is negative.
   */
  public static String badPositionIndexMessage(int paramInt1, int paramInt2, String paramString) {
    if (paramInt1 < 0)
      return ColorUtils.formatMessage("%s (%s) must not be negative", new Object[] { paramString, Integer.valueOf(paramInt1) }); 
    if (paramInt2 >= 0)
      return ColorUtils.formatMessage("%s (%s) must not be greater than size (%s)", new Object[] { paramString, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) }); 
    throw new IllegalArgumentException(Strings.concatInt(26, paramInt2, "negative size: "));
  }
  
  /**
   * Creates the shared mapper on first use. The method is synchronized so concurrent first calls
   * build only one.
   */
  public static synchronized Task getTask(RequestOptions paramRequestOptions) {
    if (instance == null)
      instance = new RequestToTaskMapper(2); 
    return (Task)instance.get(paramRequestOptions);
  }
  
  /**
   * Walks through type parameters and, for Nothing types, through their lower bounds, adjusting
   * nullability on the way back. The set is shared across the recursive calls and is mutated by
   * them.
   */
  public static final KotlinTypeMarker findCommonSuperType(KotlinTypeMarker paramKotlinTypeMarker, HashSet<TypeConstructor> paramHashSet) {
    TypeSystemContext typeSystemContext = TypeSystemContext.INSTANCE;
    TypeConstructor typeConstructor = typeSystemContext.typeConstructor(paramKotlinTypeMarker);
    // A constructor already in the set returns null, which stops recursion through the same
    // constructor.
    if (!paramHashSet.add(typeConstructor))
      return null; 
    TypeParameter typeParameter = TypeHelpers.Checks.getTypeParameterClassifier(typeConstructor);
    KotlinTypeMarker kotlinTypeMarker;
    if (typeParameter != null) {
      if (!(typeParameter instanceof TypeParameter)) {
        StringBuilder stringBuilder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ");
        stringBuilder.append(typeParameter);
        stringBuilder.append(", ");
        Class<?> clazz = typeParameter.getClass();
        String str = TypeNames.appendClassName(Reflection.factory, clazz, stringBuilder);
        throw new IllegalArgumentException(str.toString());
      } 
      KotlinType kotlinType = DetectorFactory.unwrap((TypeParameter)typeParameter);
      kotlinTypeMarker = findCommonSuperType(kotlinType, paramHashSet);
      if (kotlinTypeMarker == null)
        return null; 
      boolean bool;
      if (TypeHelpers.Checks.isNothing(typeSystemContext.typeConstructor(kotlinType)) || (kotlinType instanceof SimpleTypeMarker && 
        TypeHelpers.Checks.isStub((SimpleTypeMarker)kotlinType))) {
        bool = true;
      } else {
        bool = false;
      } 
      // A stub result for a nullable input, whose unwrapped type is Nothing or a stub, yields a
      // type built from the unwrapped type instead.
      if (kotlinTypeMarker instanceof SimpleTypeMarker && TypeHelpers.Checks.isStub((SimpleTypeMarker)kotlinTypeMarker) && 
        TypeHelpers.Checks.isNullable(paramKotlinTypeMarker) && bool)
        return typeSystemContext.createType(kotlinType); 
      if (!TypeHelpers.Checks.isNullable(kotlinTypeMarker) && paramKotlinTypeMarker instanceof SimpleTypeMarker && 
        TypeHelpers.Checks.isDefinitelyNotNullable((SimpleTypeMarker)paramKotlinTypeMarker))
        return typeSystemContext.createType(kotlinTypeMarker); 
    } else {
      // Any type that is neither a type parameter nor Nothing is returned as given.
      if (!TypeHelpers.Checks.isNothing(typeConstructor))
        return paramKotlinTypeMarker; 
      Intrinsics.checkNotNullParameter("$receiver", paramKotlinTypeMarker);
      if (!(paramKotlinTypeMarker instanceof KotlinType)) {
        StringBuilder stringBuilder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ");
        stringBuilder.append(paramKotlinTypeMarker);
        stringBuilder.append(", ");
        Class<?> clazz = paramKotlinTypeMarker.getClass();
        String str = TypeNames.appendClassName(Reflection.factory, clazz, stringBuilder);
        throw new IllegalArgumentException(str.toString());
      } 
      SimpleType simpleType = FlexibleTypes.getLowerBound((KotlinType)paramKotlinTypeMarker);
      // Without a lower bound there is no result.
      if (simpleType == null)
        return null; 
      kotlinTypeMarker = findCommonSuperType(simpleType, paramHashSet);
      if (kotlinTypeMarker == null)
        return null; 
      // A nullable input is kept as is when the result is nullable or a stub. A non-nullable input
      // returns the recursive result directly.
      if (TypeHelpers.Checks.isNullable(paramKotlinTypeMarker)) {
        if (TypeHelpers.Checks.isNullable(kotlinTypeMarker) || (kotlinTypeMarker instanceof SimpleTypeMarker && 
          TypeHelpers.Checks.isStub((SimpleTypeMarker)kotlinTypeMarker)))
          return paramKotlinTypeMarker; 
        return typeSystemContext.createType(kotlinTypeMarker);
      } 
    } 
    return kotlinTypeMarker;
  }
  
  /**
   * The last two lambdas reach ViewModelLazy in reverse order, so callers follow this method's
   * parameter order, not the constructor's.
   */
  public static final ViewModelLazy createViewModel(Fragment paramFragment, ModelClass paramModelClass, Function0 paramFunction0, Function0 paramFunction01, Function0 paramFunction02) {
    Intrinsics.checkNotNullParameter("<this>", paramFragment);
    Intrinsics.checkNotNullParameter("viewModelClass", paramModelClass);
    return new ViewModelLazy(paramModelClass, paramFunction0, paramFunction02, paramFunction01);
  }
  
  /**
   * Returns the hint when the object is null, the list is empty, or the element at the hint
   * matches. Otherwise it returns the first match, or the hint when nothing matches. For example,
   * with [a, b, a], object a and hint 2, the result is 2. With hint 1, the result is 0.
   */
  public static final int indexOfHint(ElementList paramElementList, Object paramObject, int paramInt) {
    if (paramObject == null || paramElementList.size() == 0)
      return paramInt; 
    if (paramInt < paramElementList.size() && paramObject.equals(paramElementList.get(paramInt)))
      return paramInt; 
    int i = paramElementList.indexOf(paramObject);
    return (i != -1) ? i : paramInt;
  }
}
