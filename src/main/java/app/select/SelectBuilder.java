package app.select;

public interface SelectBuilder<R> {
    /**
     * Value type is Object, so the builder casts it to R itself.
     */
    void complete(Object value);

    el.f_2 getContext();

    /**
     * Reports whether this clause won; callers may ignore the result.
     */
    boolean trySelect(Object clause, Object result);
}
