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
  public zj.a_2 a() {
    // Field initializers run before the constructor body, so networkApiProvider is set before any
    // call to a().
    return networkApiProvider.get();
  }

  //
  // Subcomponent
  //

  @Override
  public SubComponent b() {
    return new SubComponent(appComponent, self);
  }

  //
  // Providers
  //

  public final zk.a_2<zj.a_2> networkApiProvider = hk.a_2.a(new ProviderFactory<>());

  public static final class ProviderFactory<T> implements zk.a_2<T> {

    //
    // Methods
    //

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each get() builds a new ck.e_2. The unchecked cast relies on T matching that type.
      return (T) new ck.e_2();
    }

  }

}
