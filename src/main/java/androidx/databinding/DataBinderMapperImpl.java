package androidx.databinding;

/**
 * The mapper DataBindingUtil asks: the app module's layouts, then those of the modules it depends on
 * (the base module, the adapters library).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.zallerel.driver.app.DataBinderMapperImpl());
    }
}
