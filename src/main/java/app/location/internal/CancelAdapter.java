/*
 * Wraps a stored binder so that c() can call cancel on it. A RemoteException from that call is
 * swallowed, so c() itself never throws it.
 */
package app.location.internal;

import android.os.IInterface;
import android.os.RemoteException;

public final class CancelAdapter implements ed.i_2 {


  public final IInterface binder;

  public CancelAdapter(wb.f_2 cancelToken) {
    binder = cancelToken;
  }

  public CancelAdapter(ic.b_2 callbackHolder) {
    wb.j_2.j(callbackHolder);
    binder = callbackHolder;
  }

  @Override
  public void c() {
    wb.f_2 cancelToken = (wb.f_2) binder;
    try {
      cancelToken.cancel();
    } catch (RemoteException unused) {
    }
  }
}
