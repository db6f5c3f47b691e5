/*
 * Converts a hex H3 index string into that cell's boundary vertices as GeoPoints in degrees, using
 * the h3-java native library.
 */
package com.uber.h3core;

import geo.GeoPoint;

import java.util.ArrayList;

public final class a_2 {
  public final NativeMethods a;

  public a_2(NativeMethods methods) {
    this.a = methods;
  }

  /**
   * Loads the native library before any instance exists, so the JNI method can link.
   */
  public static a_2 b() {
    System.loadLibrary("h3-java");
    final NativeMethods methods = new NativeMethods();
    return new a_2(methods);
  }

  public ArrayList a(String booking) {
    // Parsing as unsigned hex lets indexes with the top bit set fit in a long. Input that is not
    // hex throws NumberFormatException.
    long h3 = Long.parseUnsignedLong(booking, 16);

    // Boundary vertices come back as interleaved radian lat/lng pairs.
    final double[] coords = new double[20];
    // The return value is the vertex count, and the array has room for ten pairs.
    final int size = this.a.h3ToGeoBoundary(h3, coords);
    final ArrayList boundaries = new ArrayList(size);

    for (int i = 0; i < size; i++) {
      boundaries.add(
        new GeoPoint(
          Math.toDegrees(coords[2 * i]),
          Math.toDegrees(coords[2 * i + 1])
        )
      );
    }
    return boundaries;
  }
}
