/*
 * A no-argument function object that, when invoked, has the owner's eraser erase the type
 * parameter. It uses a copy of the attributes whose defaultType comes from the type constructor's
 * classifier and whose isRaw comes from forceRaw.
 */
package app.types

import app.intent.TypeSource
import app.javamodel.JavaClassType
import app.model.visibility.TypeParameter
import kotlin.jvm.internal.Lambda

class RawSubstitutionComputation(
    private val owner: RawTypeSubstitutor,
    private val typeParameter: TypeParameter,
    private val attributes: JavaTypeAttributes,
    private val typeConstructor: TypeSource,
    private val forceRaw: JavaClassType
): Lambda<Any?>(0), () -> Any? {
    override
    fun invoke(): Any? {
        // A null classifier leaves defaultType null in the copy. Flexibility,
        // visitedTypeParameters and the other fields carry over unchanged.
        return owner.eraser.erase(
            typeParameter,
            attributes.copy(
                defaultType = typeConstructor
                    .classifier()
                    ?.defaultType(),
                isRaw = forceRaw.isRaw(),
            )
        )
    }
}
