/*
 * Holds a game's artwork references and screenshot list; every field is nullable and defaults to
 * null.
 */
package com.ralvolia.api.launcher.model.games

import java.io.Serializable

data class AssetsDto(
    val brick: String? = null,
    val brickTiny: String? = null,
    val cover: String? = null,
    val coverTiny: String? = null,
    val screens: List<String>? = null,
    val square: String? = null,
    val thumb: String? = null,
    val wall: String? = null,
) : Serializable {
    companion object {
        /**
         * A fixed id keeps serialized copies readable across compatible class changes.
         */
        private const val serialVersionUID = -42L
    }
}
