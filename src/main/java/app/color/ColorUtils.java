/*
 * Static colour and text helpers that share no state apart from the per-thread XYZ array cached in
 * ColorMath. Colours are packed ARGB ints taken apart with Color and rebuilt with ColorMath. Theme
 * colours are read by resolving an attribute and then either loading the colour resource it points
 * to or using its raw data. The file also maps a mode index to a code, tests whether a colour is
 * light, formats messages by filling %s slots, and turns a granularity number into a name.
 */
package app.color;

import a0.ModeUtils;

import app.ui.input.JsonAdapterText;

import ae.AttrResolver;

import al.NoWhenBranchMatchedException;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import java.util.logging.Level;
import java.util.logging.Logger;

import u4.ColorMath;
import r4.ResourceCompat;

public final class ColorUtils {
  /**
   * Scales paramInt2 by the colour's own alpha. Multiplying before dividing keeps precision, and
   * 255*255 fits an int. Example: alpha 128 and paramInt2 200 give 25600/255 = 100 after
   * truncation.
   */
  public static int modulateAlpha(int paramInt1, int paramInt2) {
    return ColorMath.setAlpha(paramInt1, paramInt2 * Color.alpha(paramInt1) / 255);
  }
  
  /**
   * Maps the index from ModeUtils.toIndex as 0→3, 1→1, 2→2. Any other index throws
   * NoWhenBranchMatchedException.
   */
  public static final int convertMode(int paramInt) {
    JsonAdapterText.checkParameter(paramInt, "<this>");
    int i = ModeUtils.toIndex(paramInt);
    if (i != 0) {
      if (i != 1) {
        if (i != 2)
          throw new NoWhenBranchMatchedException(); 
        paramInt = 2;
      } else {
        paramInt = 1;
      } 
    } else {
      paramInt = 3;
    } 
    return paramInt;
  }
  
  /**
   * Returns the fallback paramInt2 when the attribute does not resolve. A nonzero resourceId means
   * the attribute points at a colour resource, which is loaded. Otherwise data already holds the
   * packed colour.
   */
  public static int resolveThemeColor(int paramInt1, Context paramContext, int paramInt2) {
    TypedValue typedValue = AttrResolver.resolve(paramContext, paramInt1);
    Integer integer;
    if (typedValue != null) {
      paramInt1 = typedValue.resourceId;
      if (paramInt1 != 0) {
        integer = Integer.valueOf(ResourceCompat.Compat.getColor(paramContext, paramInt1));
      } else {
        integer = Integer.valueOf(typedValue.data);
      } 
    } else {
      integer = null;
    } 
    if (integer != null)
      paramInt2 = integer.intValue(); 
    return paramInt2;
  }
  
  /**
   * Works like resolveThemeColor but has no fallback: resolveOrThrow gets the view's canonical
   * class name and fails instead of returning null.
   */
  public static int resolveViewColor(View paramView, int paramInt) {
    Context context = paramView.getContext();
    TypedValue typedValue = AttrResolver.resolveOrThrow(paramView.getContext(), paramInt, paramView.getClass().getCanonicalName());
    int i = typedValue.resourceId;
    return (i != 0) ? ResourceCompat.Compat.getColor(context, i) : typedValue.data;
  }
  
  /**
   * Alpha is ignored except that 0 returns false at once. The thread-local array is reused so that
   * a call allocates nothing after the first one on each thread.
   */
  public static boolean isColorLight(int paramInt) {
    if (paramInt == 0)
      return false; 
    ThreadLocal<double[]> threadLocal = ColorMath.xyzCache;
    double[] arrayOfDouble1 = (double[])threadLocal.get();
    double[] arrayOfDouble2 = arrayOfDouble1;
    if (arrayOfDouble1 == null) {
      arrayOfDouble2 = new double[3];
      threadLocal.set(arrayOfDouble2);
    } 
    int i = Color.red(paramInt);
    int j = Color.green(paramInt);
    int k = Color.blue(paramInt);
    if (arrayOfDouble2.length == 3) {
      // sRGB to CIE XYZ; the colour counts as light when Y is above 50.
      double d2;
      // Each channel is linearised: values under 0.04045 use the straight segment /12.92, the rest
      // use the 2.4 power curve. Example: grey 128 gives 0.502, then ((0.502+0.055)/1.055)^2.4 ≈
      // 0.216, so Y ≈ 21.6 and the colour is not light.
      double d3 = i / 255.0D;
      if (d3 < 0.04045D) {
        d3 /= 12.92D;
      } else {
        d3 = Math.pow((d3 + 0.055D) / 1.055D, 2.4D);
      } 
      double d4 = j / 255.0D;
      if (d4 < 0.04045D) {
        d4 /= 12.92D;
      } else {
        d4 = Math.pow((d4 + 0.055D) / 1.055D, 2.4D);
      } 
      double d1 = k / 255.0D;
      if (d1 < 0.04045D) {
        d2 = d1 / 12.92D;
      } else {
        d2 = Math.pow((d1 + 0.055D) / 1.055D, 2.4D);
      } 
      // Only the Y row, the luminance weights, decides the result. X and Z are still written into
      // the cached array. White gives Y = (0.2126+0.7152+0.0722)*100 = 100.
      arrayOfDouble2[0] = (0.4124D * d3 + 0.3576D * d4 + 0.1805D * d2) * 100.0D;
      arrayOfDouble2[1] = (0.2126D * d3 + 0.7152D * d4 + 0.0722D * d2) * 100.0D;
      arrayOfDouble2[2] = (0.0193D * d3 + 0.1192D * d4 + 0.9505D * d2) * 100.0D;
      return ((arrayOfDouble2[1] / 100.0D > 0.5D));
    } 
    throw new IllegalArgumentException("outXyz must have a length of 3.");
  }
  
  /**
   * Scales paramInt2's alpha by the factor with rounding, then passes it with paramInt1 to
   * ColorMath.composite. Example: alpha 255 and factor 0.5 give round(127.5) = 128.
   */
  public static int withAlphaFactor(float paramFloat, int paramInt1, int paramInt2) {
    paramInt2 = ColorMath.setAlpha(paramInt2, Math.round(Color.alpha(paramInt2) * paramFloat));
    return ColorMath.composite(paramInt2, paramInt1);
  }
  
  /**
   * Overwrites the caller's array with string forms. A null becomes "null". A failing toString is
   * logged as a warning and replaced by "<Class@hexhash threw ExceptionClass>".
   */
  public static String formatMessage(String paramString, Object... paramVarArgs) {
    for (int b1 = 0; b1 < paramVarArgs.length; b1++) {
      Object object = paramVarArgs[b1];
      if (object == null) {
        object = "null";
      } else {
        try {
          object = object.toString();
        } catch (Exception exception) {
          String str1 = object.getClass().getName();
          int i = System.identityHashCode(object);
          String str2 = Integer.toHexString(i);
          int j = str1.length(), k = String.valueOf(str2).length();
          StringBuilder stringBuilder1 = new StringBuilder(j + 1 + k);
          stringBuilder1.append(str1);
          stringBuilder1.append('@');
          stringBuilder1.append(str2);
          String str3 = stringBuilder1.toString();
          Logger logger = Logger.getLogger("com.google.common.base.Strings");
          Level level = Level.WARNING;
          String str4;
          if (str3.length() != 0) {
            str4 = "Exception during lenientFormat for ".concat(str3);
          } else {
            str4 = new String("Exception during lenientFormat for ");
          } 
          logger.logp(level, "com.google.common.base.Strings", "lenientToString", str4, exception);
          String str = exception.getClass().getName();
          j = str.length();
          // The 9 extra chars are "<", " threw " and ">".
          StringBuilder stringBuilder3 = new StringBuilder(str3.length() + 9 + j);
          stringBuilder3.append("<");
          stringBuilder3.append(str3);
          stringBuilder3.append(" threw ");
          stringBuilder3.append(str);
          stringBuilder3.append(">");
          object = stringBuilder3.toString();
        } 
      } 
      paramVarArgs[b1] = object;
    } 
    // Each %s takes the next argument; arguments left over are appended in brackets.
    StringBuilder stringBuilder2 = new StringBuilder(paramVarArgs.length * 16 + paramString.length());
    int i = 0;
    int b1 = 0;
    // Example: ("a %s b", 1, 2) gives "a 1 b [2]". With more %s slots than arguments, the extra
    // slots stay as literal "%s".
    while (b1 < paramVarArgs.length) {
      int j = paramString.indexOf("%s", i);
      if (j == -1)
        break; 
      stringBuilder2.append(paramString, i, j);
      stringBuilder2.append(paramVarArgs[b1]);
      i = j + 2;
      b1++;
    } 
    // Appends whatever follows the last %s that was filled.
    stringBuilder2.append(paramString, i, paramString.length());
    if (b1 < paramVarArgs.length) {
      stringBuilder2.append(" [");
      stringBuilder2.append(paramVarArgs[b1]);
      for (i = b1 + 1; i < paramVarArgs.length; i++) {
        stringBuilder2.append(", ");
        stringBuilder2.append(paramVarArgs[i]);
      } 
      stringBuilder2.append(']');
    } 
    return stringBuilder2.toString();
  }
  
  /**
   * Any value other than 0, 1 or 2 throws IllegalArgumentException with no message.
   */
  public static String granularityName(int paramInt) {
    if (paramInt != 0) {
      if (paramInt != 1) {
        if (paramInt == 2)
          return "GRANULARITY_FINE"; 
        throw new IllegalArgumentException();
      } 
      return "GRANULARITY_COARSE";
    } 
    return "GRANULARITY_PERMISSION_LEVEL";
  }
}
