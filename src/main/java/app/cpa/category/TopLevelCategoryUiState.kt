/*
 * Holds one category's featured offers and its offers grouped by sub-category, with value equality
 * over both fields.
 */
package app.cpa.category

import easy.launcher.cpa.data.api.model.CpaOffer

class TopLevelCategoryUiState(
    val featured: List<CpaOffer>,
    @JvmField val subCategories: Map<String, List<CpaOffer>>,
) {

    override fun toString(): String = "TopLevelCategoryUiState(" +
            "featured=$featured, " +
            "subCategories=$subCategories" +
            ")"

    /**
     * Uses the same two fields that equals compares, so equal states always hash alike.
     */
    override fun hashCode(): Int = 31 * featured.hashCode() + subCategories.hashCode()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is TopLevelCategoryUiState -> false
        featured != other.featured -> false
        subCategories != other.subCategories -> false
        else -> true
    }
}
