/*
 * Finds classes by turning a class id into a JVM binary name and passing it with the stored class
 * loader to s_2.s. A non-null result is wrapped as a ReflectJavaClass.
 */
package app.resolve

import app.finder.KotlinClassFinder
import app.names.TypeName
import app.reflect.ReflectJavaClass
import app.reflect.ReflectPackageDirectory
import com.cyratra.android.tblnative.s_2

// Custom ClassFinder that loads classes from a specific ClassLoader
class ClassLoaderClassFinder(private val classLoader: ClassLoader) : KotlinClassFinder {

    override fun findClass(request: KotlinClassFinder.Request): ReflectJavaClass? {
        // Convert ClassId to JVM class name (replace . with $ for nested classes)
        val classId = request.classId
        val packageName = classId.packageFqName
        val className = classId.relativeClassName.asString().replace('.', '$')

        // For package a.b and relative name Outer.Inner this gives a.b.Outer$Inner. In the root
        // package it gives just Outer$Inner.
        val fullClassName = if (!packageName.isRoot) {
            "${packageName.asString()}.$className"
        } else {
            className
        }

        return s_2.s(classLoader, fullClassName)?.let { ReflectJavaClass(it) }
    }

    override fun findPackage(fqName: TypeName): ReflectPackageDirectory? {
        // A directory object is returned for any package name, without checking that the package
        // exists.
        return ReflectPackageDirectory(fqName)
    }

    /**
     * Nothing is preloaded.
     */
    override fun preloadPackage(packageFqName: TypeName) {}
}
