/*
 * Acts as the activity-retained component. It owns one retained lifecycle object and creates
 * activity component builders, passing down both the application component and itself.
 * ApplicationRef.build() creates one of these for each retained scope.
 */
package app.di;

//
// Components
//

public final class ServiceComponent extends ActivityContract {

  //
  // Fields
  //

  public final ServiceComponent self = this;
  public final AppComponent appComponent;

  //
  // Initializers
  //

  public ServiceComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  //
  // Contracts
  //

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // DoubleCheck memoizes the provider, so every call on this component returns the same
    // RetainedLifecycleImpl, created on first use.
    return networkApiProvider.get();
  }

  //
  // Subcomponent
  //

  @Override
  public SubComponent activityComponentBuilder() {
    // Each call returns a new builder; passing self ties every activity component it builds to
    // this retained component.
    return new SubComponent(appComponent, self);
  }

  //
  // Providers
  //

  public final javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> networkApiProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory<>());

  public static final class ProviderFactory<T> implements javax.inject.Provider<T> {

    //
    // Methods
    //

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The cast is unchecked. T is fixed only by the declared type of the field using this
      // factory, and a RetainedLifecycleImpl is returned whatever T is.
      return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }

  }

  /**
   * Builds the activity component for one activity of this retained scope.
   */
  public static final class SubComponent implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ServiceComponent serviceComponent;

    public SubComponent(AppComponent appComponent, ServiceComponent serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
    }

    @Override
    public SubComponent activity(android.app.Activity activity) {
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Each build() makes a new ActivityComponent; the activity passed to activity() is not kept.
      return new ActivityComponent(appComponent, serviceComponent);
    }
  }

}
