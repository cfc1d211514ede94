package android.databinding;

/**
 * The mapper DataBindingUtil creates: it hands every layout lookup on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new sg.misarex.sgbustime.DataBinderMapperImpl());
  }
}
