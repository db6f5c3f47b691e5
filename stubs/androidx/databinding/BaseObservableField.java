// Stands in for androidx.databinding.BaseObservableField (databinding-runtime, not served by Maven Central).
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {
    public BaseObservableField() {
    }
}
