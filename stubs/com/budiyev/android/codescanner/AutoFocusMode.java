// Stand-in for com.budiyev.android:code-scanner's AutoFocusMode (JitPack only, not served).
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE, CONTINUOUS
}
