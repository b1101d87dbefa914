/*
 * Holds an id, a token and an opt-in flag, and writes them as JSON fields.
 */
package consent.state

import org.json.JSONObject

class OptInState(
    val id: String,
    val token: String,
    val optedIn: Boolean
) {

    fun toJSONObject() =
        JSONObject()
            .put("id", id)
            .put("token", token)
            .put("optedIn", optedIn)
}
