package app.di;

/**
 * Joins the listed interface with GeneratedComponent into one abstract component type.
 */
public abstract class ViewContract
        implements ck.b_2.b_3,
                   gk.GeneratedComponent {
}
