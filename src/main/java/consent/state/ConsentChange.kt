/*
 * Pairs the previous and current OptInState and nests both in one JSON object.
 */
package consent.state

import org.json.JSONObject

class ConsentChange(
    val previous: OptInState,
    val current: OptInState
) {
    fun toJSONObject() =
        JSONObject()
            .put("previous", previous.toJSONObject())
            .put("current", current.toJSONObject())
}
