/*
 * Holds a game's description in four languages and picks one by language code.
 */
package com.ralvolia.api.launcher.model.games

import java.io.Serializable

data class DescriptionDto(
    val de: String? = null,
    val en: String? = null,
    val es: String? = null,
    val fr: String? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = -97L
    }

    /** Returns the string matching [language], or English as fallback. */
    fun localized(language: String = "en"): String {
        // Unknown codes use en, and a null or empty text also falls back to en and finally to an
        // empty string.
        return when (language) {
            "fr" -> fr
            "de" -> de
            "es" -> es
            "en" -> en
            else -> en
        }?.takeIf { it.isNotEmpty() } ?: en ?: ""
    }
}
