/*
 * Lookup interface for one class's fields, methods and nested classes by Identifier. The name-set
 * getters let a caller list names and then fetch each member. Functions come back as a collection
 * because overloads share a name. EmptyMemberScope answers every query with null or an empty
 * collection.
 */
package app.reflect.members

import javamodel.JavaField
import javamodel.JavaMethod
import javamodel.JavaNestedClass
import naming.Identifier

interface MemberScope {

    fun getField(name: Identifier): JavaField?

    fun getFunctionNames(): Set<Identifier>

    fun getFunctions(name: Identifier): Collection<JavaMethod>

    fun getNestedClassNames(): Set<Identifier>

    fun getNestedClass(name: Identifier): JavaNestedClass?

    fun getFieldNames(): Set<Identifier>

    /**
     * Shared stateless scope for when there is no class to search, so callers never need a null
     * check.
     */
    object EmptyMemberScope : MemberScope {
        override fun getField(name: Identifier): JavaField? = null

        override fun getFunctionNames(): Set<Identifier> = emptySet()

        override fun getFunctions(name: Identifier): Collection<JavaMethod> = emptyList()

        override fun getNestedClassNames(): Set<Identifier> = emptySet()

        override fun getNestedClass(name: Identifier): JavaNestedClass? = null

        override fun getFieldNames(): Set<Identifier> = emptySet()
    }

}
