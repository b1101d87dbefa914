package app.resolve

import app.descriptors.LazyClassDescriptor
import app.lookup.ResolverForModule
import app.names.ClassId
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the resolver and class lookup together with a thread-safe cache of descriptors per class.
 */
class ClassDescriptorCache(
    val resolver: ResolverForModule,
    val classFinder: ClassLoaderKotlinLookup?
) {
    /** Stores descriptors per class id */
    val descriptorCache: ConcurrentHashMap<ClassId, LazyClassDescriptor> = ConcurrentHashMap()
}
