/*
 * Adds the model_multui module's generated binding mapper to the merged mapper, so its layouts get
 * binding classes.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new top.lorrenia.model_multui.DataBinderMapperImpl());
  }
}
