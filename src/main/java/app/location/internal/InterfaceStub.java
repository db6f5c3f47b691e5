/*
 * Base for binder objects that receive calls. onTransact checks the interface token on ordinary
 * codes and passes each call to dispatchRequest, which subclasses override to decode arguments by
 * code.
 */
package app.location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {

    public InterfaceStub(String descriptor) {
       // Attaching itself lets queryLocalInterface in this process return this object directly.
       this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
       return this;
    }

    public boolean dispatchRequest(Parcel parcel, int code) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
       // Codes above the user range go to the base Binder first.
       if (code > 16777215) {
          if (super.onTransact(code, data, reply, flags)) {
             return true;
          }
       } else {
          // enforceInterface throws SecurityException when the caller's token names a different
          // interface.
          data.enforceInterface(this.getInterfaceDescriptor());
       }

       return this.dispatchRequest(data, code);
    }
}
