/*
 * Keeps one value per fragment view. The fragment's own lifecycle turns on watching of its
 * view-lifecycle owner, and each view owner gets an observer that fills the value from the factory
 * when the view is created and nulls it when the view is destroyed. getValue and setValue have the
 * shape of a Kotlin property delegate, so reads during a view's life see the factory result or
 * whatever was set last.
 */
package app.ui4;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * A fragment-bound property holder: the value is taken from the factory when an
 * observed lifecycle is created and cleared when that lifecycle is destroyed.
 */
public final class FragmentProperty<T> {

    public T value;
    public final Function0<T> factory;
    public final Fragment fragment;

    public FragmentProperty(Fragment fragment, Function0<? extends T> factory) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.factory = (Function0<T>) factory;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // Runs each time the fragment's view owner changes. A null owner means there is no
            // view, and each non-null owner gets its own FragmentLifecycleObserver. A newly added
            // observer is brought up to the owner's current state, so its onCreate can run at
            // once.
            public final Observer<LifecycleOwner> observer = viewOwner -> { if (viewOwner != null) viewOwner.getLifecycle().addObserver(new FragmentLifecycleObserver(FragmentProperty.this)); };

            @Override
            public final void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                // observeForever is not bound to any lifecycle, so it is paired with the removal
                // in onDestroy; without that removal, the observer would stay registered after the
                // fragment is destroyed.
                FragmentProperty.this.fragment.getViewLifecycleOwnerLiveData().observeForever(this.observer);
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
                FragmentProperty.this.fragment.getViewLifecycleOwnerLiveData().removeObserver(this.observer);
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
            }

            @Override
            public final void onStart(LifecycleOwner owner) {
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
            }
        });
    }

    public final T getValue(Fragment fragment, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    public final void setValue(Fragment fragment, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        this.value = value;
    }

    public static final class FragmentLifecycleObserver implements DefaultLifecycleObserver {

        public final FragmentProperty property;

        public FragmentLifecycleObserver(FragmentProperty property) {
            this.property = property;
        }

        @Override
        public final void onCreate(LifecycleOwner lifecycleOwner) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            FragmentProperty property = this.property;
            Object newValue = property.factory.invoke();
            // A null factory result leaves the current value unchanged, and after a view has been
            // destroyed that value is null.
            if (newValue != null) {
                property.value = newValue;
            }
        }

        @Override
        public final void onDestroy(LifecycleOwner lifecycleOwner) {
            // Clearing the value here keeps it from outliving the view it was made for.
            property.value = null;
        }

        @Override
        public final void onPause(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public final void onResume(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public final void onStart(LifecycleOwner lifecycleOwner) {
        }

        @Override
        public final void onStop(LifecycleOwner lifecycleOwner) {
        }
    }
}
