package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; the data-binding compiler would generate it. It hands
 * every layout on to the app's own generated mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every layout lookup goes to this one app mapper. None is resolved here.
        addMapper(new uk.co.welsarex.DataBinderMapperImpl());
    }
}
