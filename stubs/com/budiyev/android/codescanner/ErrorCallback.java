// Stand-in for com.budiyev.android:code-scanner's ErrorCallback (JitPack only, not served).
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
