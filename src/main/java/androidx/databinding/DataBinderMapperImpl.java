package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It passes every lookup on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.hotelbooking.DataBinderMapperImpl());
  }
}
