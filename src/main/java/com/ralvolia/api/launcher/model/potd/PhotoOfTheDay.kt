package com.ralvolia.api.launcher.model.potd

import java.io.Serializable

data class PhotoOfTheDay(
    /* The start date of the photo of the day. */
    val startDate: String,
    /** The end date of the photo of the day. */
    val endDate: String,
    /** The image url of the photo of the day. */
    val url: String,
    /** The title of the photo of the day. */
    val title: String,
    /** The copyright of the photo of the day. */
    val copyright: String,
    /** The url of the copyright website of the photo of the day. */
    val copyrightLink: String,
) : Serializable {

    companion object {
        /**
         * Keep this fixed. Changing it makes instances serialized under the old value fail to
         * deserialize.
         */
        private const val serialVersionUID: Long = 250799217167029913L
    }
}
