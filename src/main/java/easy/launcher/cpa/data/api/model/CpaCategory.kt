/*
 * Gson-mapped category record with an id, a name and an optional parent name, plus string
 * constants for top-app, top-game, app and game labels.
 */
package easy.launcher.cpa.data.api.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CpaCategory (

  @SerializedName("id")
  val id: Long,

  @SerializedName("name")
  val name: String,

  @SerializedName("parent_name")
  val parentName: String?

) {
  companion object {
    const val TOP_APPS = "Top Apps"
    const val TOP_GAMES = "Top Games"
    const val APP = "App"
    const val GAME = "Game"
  }
}
