package app.di;

/**
 * Joins the two listed interfaces with GeneratedComponent into one abstract component type.
 */
public abstract class ActivityContract
        implements dk.a_2.a_3,
                   dk.c_2.c_3,
                   gk.GeneratedComponent {
}
