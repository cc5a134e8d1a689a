package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands on to the app's own layout mapper, as the data
 * binding build step writes it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new lv.lmt.manslmt.DataBinderMapperImpl());
    }
}
