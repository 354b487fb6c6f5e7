/*
 * Holds a site language code and a success flag that Gson decodes.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("siteLng")
        val siteLng: String = "",
    @SerializedName("success")
        val success: Boolean
)
