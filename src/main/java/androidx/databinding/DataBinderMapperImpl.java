package androidx.databinding;

/**
 * The app-level mapper the data binding compiler generates; DataBindingUtil creates it. Each
 * module's mapper is added here (MergedDataBinderMapper also adds what each one's
 * collectDependencies lists and skips a mapper class it already holds).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new easy.launcher.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // module mappers:
  }
}
