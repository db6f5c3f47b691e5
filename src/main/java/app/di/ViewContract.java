/*
 * Empty abstract class joining Hilt's view-model component and view-model factories entry point.
 */
package app.di;

public abstract class ViewContract
        implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
                   dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
}
