/*
 * Holds optional tag lists for four language codes and returns the list for a requested code,
 * falling back to English when needed.
 */
package com.ralvolia.api.launcher.model.games

import java.io.Serializable

data class TagsDto(
    val de: List<String>? = null,
    val en: List<String>? = null,
    val es: List<String>? = null,
    val fr: List<String>? = null,
) : Serializable {

    // Falls back to the English tags when the requested language has none
    fun localized(language: String = "en"): List<String> {
        // Matching is exact, so an unknown code or "DE" selects en.
        val localized = when (language) {
            "de" -> de
            "es" -> es
            "fr" -> fr
            else -> en
        }
        // For "fr" with fr empty and en = ["a"], returns ["a"]; if en is null too, returns an
        // empty list rather than null.
        return if (localized.isNullOrEmpty()) en.orEmpty() else localized
    }

    companion object {
        private const val serialVersionUID: Long = -7782324
    }
}
