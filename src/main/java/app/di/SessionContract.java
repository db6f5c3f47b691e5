package app.di;

/**
 * Also implements AppInitializer, so the component built from this type offers
 * attach(DriverApplication).
 */
public abstract class SessionContract
        implements ak.a_2.a_3,
                   dk.c_2.a_2,
                   dk.f_2.a_2,
                   gk.GeneratedComponent,
                   AppInitializer {
}
