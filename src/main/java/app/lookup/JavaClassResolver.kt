/*
 * Finds the class descriptor for a Java class: a nested class is looked up by name in the static
 * scope of its recursively resolved outer class, and a top-level class through the first class
 * found at the parent of its qualified name.
 */
package app.lookup

import descriptors.ClassDescriptor
import javamodel.JavaClass
import loading.ClassFinder
import tracking.LookupLocation

class JavaClassResolver(
	private val classFinder: ClassFinder
) {
	fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
		val fqName = javaClass.fqName
		
		if (fqName != null) {
			javaClass.resolveMembers()
		}
		
		val outerClass = javaClass.outerClass
		
		if (outerClass != null) {
			val outerClassDescriptor = resolveClass(outerClass) ?: return null
			val scope = outerClassDescriptor.staticScope
			return scope.getContributedClassifier(javaClass.name, LookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
		}
		
		// A class with no outer class and no qualified name cannot be located.
		if (fqName == null) return null
		
		val possibleOuterClass = fqName.parent()
		
		return classFinder.findClass(possibleOuterClass)
			.firstOrNull()
			?.lazy?.scope?.resolveJavaClass(javaClass.name, javaClass)
	}
}
