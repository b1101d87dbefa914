/*
 * Writes an install record's id and package name into a caller's parameter map under fixed keys.
 */
package app.analytics2

import app.cpa.data.CpaInstallEntity

class EventParamsLambda(private val event: CpaInstallEntity) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["id"] = event.id
        params["item_id"] = event.packageName
    }
}
