/*
 * Maps em.x0_2 parameters to e1_2 arguments by their positions in the two arrays. d resolves a
 * type whose descriptor is one of those parameters; e reports an empty argument array.
 */
package un;

public final class y_2 extends h1_2 {
    public final em.x0_2[] b;
    public final e1_2[] c;
    /**
     * This value is returned as is by b().
     */
    public final boolean d;

    public y_2(em.x0_2[] parameters, e1_2[] arguments, boolean nullable) {
        this.b = parameters;
        this.c = arguments;
        this.d = nullable;
    }

    @Override
    public final boolean b() {
        return d;
    }

    @Override
    public final e1_2 d(b0_2 type) {
        em.h_2 descriptor = type.V0().d();
        em.x0_2 parameter;
        if (descriptor instanceof em.x0_2) {
            parameter = (em.x0_2) descriptor;
        } else {
            parameter = null;
        }
        if (parameter == null) {
            return null;
        }
        // For example, with three parameters, index 1 checks parameters[1] and returns c[1]. Index
        // 3 returns null.
        int index = parameter.getIndex();
        em.x0_2[] parameters = this.b;
        // The argument applies only if the parameter at that index has the same type constructor.
        if (index < parameters.length && ol.k_2.b(parameters[index].n(), parameter.n())) {
            return c[index];
        }
        return null;
    }

    @Override
    public final boolean e() {
        // True only when the argument array has no entries, whatever the parameter count.
        return c.length == 0;
    }

    // Always throws a NullPointerException.
    public y_2() {
        throw null;
    }
}
