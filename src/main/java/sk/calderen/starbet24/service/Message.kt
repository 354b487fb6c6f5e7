package sk.calderen.starbet24.service

import com.google.gson.annotations.SerializedName

/** A message to the user, from Account/GetUserMessages. */
data class Message(
    @SerializedName("messageId")
    val messageId: Int,
    @SerializedName("readStatus")
    val readStatus: Boolean,
    @SerializedName("messageHeader")
    val messageHeader: String,
    @SerializedName("messageText")
    val messageText: String
)
