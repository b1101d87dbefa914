/*
 * Looks up Kotlin binary classes through a given class loader, either by class id or by a Java
 * class's qualified name. A result is returned only when ReflectKotlinClass.create accepts the
 * loaded class. Package streams are served only for built-in packages and are read through the
 * ClassCache each instance holds.
 */
package app.resolve

import app.builtins.BuiltInsFiles
import app.builtins.ClassCache
import app.lookup.BinaryClassLookup
import app.metadata.JvmMetadataVersion
import app.names.ClassId
import app.names.TypeName
import app.structure.JavaClass
import app.symbols.BuiltInNames
import com.cyratra.android.tblnative.s_2
import java.io.InputStream

// Custom BinaryClassLookup that uses specific ClassLoader
class ClassLoaderKotlinLookup(private val classLoader: ClassLoader) : BinaryClassLookup {
    val cache = ClassCache()
    override fun findKotlinClass(classId: ClassId, jvmMetadataVersion: JvmMetadataVersion): Result? {
        val className = classId.relativeClassName.asString().replace('.', '$')
        val packageName = classId.packageFqName

        // The package name is interpolated directly, so its string form supplies the dotted
        // prefix. The root package adds no prefix.
        val fullClassName = if (!packageName.isRoot) {
            "$packageName.$className"
        } else {
            className
        }

        val javaClass = s_2.s(classLoader, fullClassName)

        return javaClass?.let {
            val kotlinClassFile = ReflectKotlinClass.create(it)
            // A class that loads but is rejected by create yields null, the same as a class that
            // does not load.
            if (kotlinClassFile != null) {
                Result.KotlinClass(kotlinClassFile)
            } else {
                null
            }
        }
    }

    override fun findKotlinClass(javaClass: JavaClass, jvmMetadataVersion: JvmMetadataVersion): Result? {
        // A Java class without a qualified name cannot be looked up, so it yields null.
        val fqName = javaClass.fqName ?: return null
        val klass = s_2.s(classLoader, fqName.asString())

        return klass?.let {
            val kotlinClassFile = ReflectKotlinClass.create(it)
            if (kotlinClassFile != null) {
                Result.KotlinClass(kotlinClassFile)
            } else {
                null
            }
        }
    }

    override fun openPackageStream(packageFqName: TypeName): InputStream? {
        // Packages outside the built-in package tree get no stream.
        if(!packageFqName.isSubpackageOf(BuiltInNames.PACKAGE_FQ_NAME)) return null
        // The resource path is derived from the package name by BuiltInsFiles and then opened
        // through the per-instance cache.
        val classPath = BuiltInsFiles.resourcePath(packageFqName)
        return cache.openStream(classPath)
    }
}
