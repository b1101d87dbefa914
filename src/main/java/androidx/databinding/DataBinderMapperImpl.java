package androidx.databinding;

/**
 * The app-level mapper the data binding compiler generates; DataBindingUtil creates it. Each
 * module's mapper is added here (MergedDataBinderMapper also adds what each one's
 * collectDependencies lists and skips a mapper class it already holds).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // The main module's mapper is named by its package, not instantiated: MergedDataBinderMapper
    // loads <package>.DataBinderMapperImpl the first time a layout is not found among the others (as
    // it does for feature modules), so the app's layouts bind once easy.launcher.DataBinderMapperImpl
    // is built.
    addMapper("easy.launcher");
    // module mappers:
    addMapper(new contentitems.DataBinderMapperImpl());
    addMapper(new com.ralvolia.feature.wallpapers.DataBinderMapperImpl());
    addMapper(new easy.launcher.qrscanner.DataBinderMapperImpl());
  }
}
