/*
 * Declares an empty abstract class that joins Hilt singleton-component entry points with
 * AppInitializer, leaving attach for a concrete subclass to implement.
 */
package app.di;

public abstract class SessionContract
        implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                   dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                   dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                   dagger.hilt.internal.GeneratedComponent, dagger.hilt.components.SingletonComponent,
                   AppInitializer {
}
