/*
 * Declares the JNI call that writes an H3 cell's boundary into an array.
 */
package com.uber.h3core;

final class NativeMethods {
  public native int h3ToGeoBoundary(final long h3, final double[] coords);

  public NativeMethods() {}
}
