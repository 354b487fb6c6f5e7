/*
 * Describes a user profile reply that Gson fills by the SerializedName keys: personal, address,
 * contact and bank details, plus a success flag.
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * The birth date comes as three separate Int parts with no defaults, as does success; every text
 * field defaults to an empty string, and IBAN and BIC keep their upper-case JSON keys.
 */
data class UserDataResponse(

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("firstname")
    val firstName: String = "",

    @SerializedName("lastname")
    val lastName: String = "",

    @SerializedName("street")
    val street: String = "",

    @SerializedName("postalcode")
    val postalCode: String = "",

    @SerializedName("place")
    val place: String = "",

    @SerializedName("country")
    val country: String = "",

    @SerializedName("currency")
    val currency: String = "",

    @SerializedName("email")
    val email: String = "",

    @SerializedName("mobilephone")
    val mobilePhone: String = "",

    @SerializedName("IBAN")
    val IBAN: String = "",

    @SerializedName("BIC")
    val BIC: String = "",

    @SerializedName("birthday")
    val birthDay: Int,

    @SerializedName("birthmonth")
    val birthMonth: Int,

    @SerializedName("birthyear")
    val birthYear: Int,

    @SerializedName("gender")
    val gender: String = ""
)
