/*
 * Data-binding mapper that, when constructed, adds the app package's mapper to its merged lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.youqi.miaomiao.DataBinderMapperImpl());
  }
}
