/*
 * Holds a game's category names in four languages and selects one list by language code.
 */
package com.ralvolia.api.launcher.model.games

import java.io.Serializable

data class CategoriesDto(
    val de: List<String>? = null,
    val en: List<String>? = null,
    val es: List<String>? = null,
    val fr: List<String>? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = -800168155L
    }

    /** Returns the list matching [language], or English as fallback. */
    fun localized(language: String = "en"): List<String> {
        val list = when (language) {
            "fr" -> fr
            "de" -> de
            "es" -> es
            "en" -> en
            else -> en
        }
        // A null or empty pick falls back to en, then to an empty list, so "de" with de = []
        // returns en.
        return list?.takeIf { it.isNotEmpty() } ?: en ?: emptyList()
    }
}
