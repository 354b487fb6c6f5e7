/*
 * Models a Gson-parsed messages reply with a nullable success flag, the Message list and a
 * nullable unread count read from "unreadedMessages".
 */
package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

import sk.calderen.starbet24.service.Message

data class MessagesResponse(
        @SerializedName("success")
        var success: Boolean? = null,
        @SerializedName("messages")
        var messages: ArrayList<Message> = arrayListOf(),
        @SerializedName("unreadedMessages")
        var unreadedMessages: Int? = null
)
