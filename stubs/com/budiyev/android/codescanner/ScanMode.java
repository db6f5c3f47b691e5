// Stand-in for com.budiyev.android:code-scanner's ScanMode (JitPack only, not served).
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE, CONTINUOUS, PREVIEW
}
