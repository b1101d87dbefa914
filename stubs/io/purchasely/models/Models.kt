// Stand-in for the Purchasely SDK (see io/purchasely/ext/Purchasely.kt): the model types the app
// names.
package io.purchasely.models

class PLYPlan {
    fun toMap(): Map<String, Any?> = emptyMap()
}

class PLYSubscriptionData

sealed class PLYError(message: String?) : Exception(message) {
    object NoProductsToRestore : PLYError("No products to restore")
}
