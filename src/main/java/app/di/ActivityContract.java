/*
 * Declares an empty abstract class that joins Hilt's activity-retained component with its
 * lifecycle and activity-builder entry points under one type.
 */
package app.di;

public abstract class ActivityContract
        implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                   dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
                   dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent {
}
