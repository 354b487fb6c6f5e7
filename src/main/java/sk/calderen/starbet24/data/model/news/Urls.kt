/*
 * Groups one cropped string with nested Uploaded and Ratio16x9 objects, which Gson deserializes
 * recursively.
 */
package sk.calderen.starbet24.data.model.news

import com.google.gson.annotations.SerializedName

data class Urls(
    @SerializedName("cropped")
    val cropped: String,
    @SerializedName("uploaded")
    val uploaded: Uploaded,
    @SerializedName("ratio16x9")
    val ratio16x9: Ratio16x9
)
