/*
 * Carries the success flag, message string and nullable list of outrights from a Gson-parsed
 * reply.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

data class OutrightsResponse(

        @SerializedName("success")
        val success: Boolean,
        @SerializedName("msg")
        val msg: String = "",
        @SerializedName("outrights")
        var outrights: List<Outright>? = null
)
