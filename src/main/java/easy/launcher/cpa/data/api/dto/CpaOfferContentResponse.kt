package easy.launcher.cpa.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CpaOfferContentResponse(

    /**
     * The id of the result.
     */
    @SerializedName("resultId") val resultId: String,

    /**
     * How long the result is valid for.
     */
    @SerializedName("validFor") val validFor: Long,

    /**
     * The content object.
     */
    @SerializedName("content") val content: Content,
) {

    /**
     * The rating property is filled from the JSON key rating_average, so renaming the property
     * leaves the wire format unchanged.
     */
    @Keep
    data class Content(

        /**
         * The id of the post.
         */
        @SerializedName("id") val id: Long,

        /**
         * The appId of the post.
         */
        @SerializedName("appId") val appId: String,

        /**
         * The name of the application.
         */
        @SerializedName("appName") val appName: String,

        /**
         * The description of the application.
         */
        @SerializedName("appDescription") val appDescription: String,

        /**
         * The appCategory.
         */
        @SerializedName("appCategory") val appCategory: String,

        /**
         * The appSubCategory.
         */
        @SerializedName("subCategory") val subCategory: String,

        /**
         * The url of the post.
         */
        @SerializedName("postUrl") val postUrl: String,

        /**
         * The featured image.
         */
        @SerializedName("featuredImage") val featuredImage: String,

        @SerializedName("target") val target: String,

        /**
         * The link for the given post.
         */
        @SerializedName("link") val link: String,

        /**
         * The icon for the given post.
         */
        @SerializedName("icon") val icon: String,

        /**
         * The publish date for the post.
         */
        @SerializedName("publishDate") val publishDate: String,

        /**
         * The content rating.
         */
        @SerializedName("contentRating") val contentRating: String,

        /**
         * The Rating Average for the post.
         */
        @SerializedName("rating_average") val rating: Double,

        /**
         * The amount of ratings for the post.
         */
        @SerializedName("ratingsCount") val ratingsCount: Int,

        /**
         * The post's price text.
         */
        @SerializedName("priceText") val priceText: String,

        /**
         * The post's amount of installations.
         */
        @SerializedName("installsText") val installsText: String,

        /**
         * A list of entities.
         */
        @SerializedName("entities") val entities: List<Entity>,
    ) {

        /**
         * Only listContent is declared nullable; Gson does not enforce Kotlin non-null types, so a
         * missing key can still leave another field null.
         */
        @Keep
        data class Entity(

            /**
             * The type of the Entity.
             */
            @SerializedName("type") val type: String,

            /**
             * The content of the entity.
             */
            @SerializedName("content") val content: String,

            /**
             * The list content of the entity.
             */
            @SerializedName("listContent") val listContent: List<String>?,
        )
    }
}
