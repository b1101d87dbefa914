/*
 * Indexes a JavaClass's methods, fields and nested classes by name so they can be looked up
 * through MemberScope. Every member must pass the caller's memberFilter. Methods must also pass
 * MemberFilter, which drops equals, hashCode and toString when an interface declares them with
 * Object's signature. The maps are built once, in declaration order, when the index is created;
 * the name-set getters for functions and fields rebuild their sets on each call.
 */
package app.reflect.members

import javamodel.JavaClass
import javamodel.JavaClassifierType
import javamodel.JavaField
import javamodel.JavaMember
import javamodel.JavaMethod
import javamodel.JavaNestedClass
import javamodel.JavaValueParameter
import naming.Identifier
import pi.a0_2

class MemberIndex(
    val jClass: JavaClass,
    val memberFilter: (JavaMember) -> Boolean,
) : MemberScope {
    /**
     * Used both for functionsByName and getFunctionNames, so the two always agree on which methods
     * count.
     */
    private val objectMethodFilter: MemberFilter = MemberFilter()

    /**
     * Overloads are grouped under one name in declaration order, and the order of the names
     * follows each name's first method.
     */
    val functionsByName: Map<Identifier, List<JavaMethod>> = LinkedHashMap<Identifier, MutableList<JavaMethod>>().also { map ->
        jClass.methods.asSequence().filter(objectMethodFilter).forEach { f ->
            map.getOrPut(f.name) { mutableListOf() }.add(f)
        }
    }

    /**
     * If two fields share a name, the later one overwrites the earlier, so each name maps to one
     * field.
     */
    val fieldsByName: Map<Identifier, JavaField> = LinkedHashMap<Identifier, JavaField>().also { map ->
        jClass.fields.asSequence().filter(memberFilter).forEach { f ->
            map[f.name] = f
        }
    }

    /**
     * associateBy also keeps the last nested class for a duplicated name.
     */
    val nestedClassesByName: Map<Identifier, JavaNestedClass> = jClass.nestedClasses.filter(memberFilter).associateBy { it.name }

    override fun getField(name: Identifier): JavaField? {
        return fieldsByName[name]
    }

    /**
     * Scans the methods again instead of reading functionsByName.keys; the result has the same
     * names in the same order.
     */
    override fun getFunctionNames(): Set<Identifier> {
        val functionNames = linkedSetOf<Identifier>()
        jClass.methods.asSequence().filter(objectMethodFilter).forEach { f ->
            functionNames.add(f.name)
        }
        return functionNames
    }

    override fun getFunctions(name: Identifier): Collection<JavaMethod> {
        return functionsByName[name] ?: emptyList()
    }

    override fun getNestedClassNames(): Set<Identifier> {
        return nestedClassesByName.keys
    }

    override fun getNestedClass(name: Identifier): JavaNestedClass? {
        return nestedClassesByName[name]
    }

    /**
     * Like getFunctionNames, this rebuilds the set from the fields on each call and uses
     * memberFilter alone.
     */
    override fun getFieldNames(): Set<Identifier> {
        val propertyNames = linkedSetOf<Identifier>()
        jClass.fields.asSequence().filter(memberFilter).forEach { f ->
            propertyNames.add(f.name)
        }
        return propertyNames
    }

    // Accepts what memberFilter accepts, except equals/hashCode/toString declared in an interface.
    private inner class MemberFilter : (JavaMethod) -> Boolean {
        override fun invoke(member: JavaMethod): Boolean {
            if (!memberFilter(member)) {
                return false
            }
            // A method outside an interface passes; inside one, a true branch excludes it. For
            // example, an interface's toString() is dropped while toString(int) is kept.
            return !member.containingClass.isInterface || !when (member.name.asString()) {
                "equals" -> {
                    val valueParameter: JavaValueParameter? = a0_2.C0(member.valueParameters)
                    val type = valueParameter?.getType()
                    val annotatedType = type as? JavaClassifierType
                    val fqName = (annotatedType?.classifier as? JavaClass)?.qualifiedName
                    // equals is dropped only when the parameter's type resolves to a JavaClass
                    // named java.lang.Object; any null along the way keeps the method.
                    fqName?.asString() == "java.lang.Object"
                }

                "hashCode", "toString" -> member.valueParameters.isEmpty()
                else -> false
            }
        }
    }
}
