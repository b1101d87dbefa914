/*
 * Holds the settings that describe how a Java type is being used while it is resolved, as an
 * immutable data class. Each changed value comes from copy(). equals and hashCode leave
 * visitedTypeParameters out, so the set of visited parameters does not affect identity; toString
 * still shows it.
 */
package app.types

import app.intent.ResolvedType
import app.intent.TypeUsage
import app.intent.TypeUsageAttributes
import app.model.visibility.TypeParameter

data class JavaTypeAttributes(
    override val howThisTypeIsUsed: TypeUsage,
    val flexibility: TypeFlexibility = TypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameter?>? = null,
    override val defaultType: ResolvedType? = null
) : TypeUsageAttributes(howThisTypeIsUsed, visitedTypeParameters, defaultType) {

    /**
     * A null set counts as empty. The result is a JavaTypeAttributes copy with every other field
     * kept.
     */
    override fun addVisitedTypeParameter(typeParameter: TypeParameter): TypeUsageAttributes {
        return copy(
            visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter)
        )
    }

    fun withFlexibility(flexibility: TypeFlexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    /**
     * Two values that differ only in visitedTypeParameters are equal. This matches hashCode, which
     * skips that field too.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return (
                other.defaultType == defaultType
                        && other.howThisTypeIsUsed == howThisTypeIsUsed
                        && other.flexibility == flexibility
                        && other.isRaw == isRaw
                        && other.isForAnnotationParameter == isForAnnotationParameter

                )

    }

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Each += step makes result 32 times its old value plus the next hash. With a null
        // defaultType, this first step gives just howThisTypeIsUsed's hash.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw, isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
    }
}
