package sk.calderen.starbet24.data.model

import com.google.gson.annotations.SerializedName

/**
 * @property min dolna hranica rozpatia hodnota
 * @property max horna hranica rozpatia hodnota
 * @property value hodnota dane
 */
data class PaymentTax(
    @SerializedName("min") val min: Double,
    @SerializedName("max") val max: Double,
    @SerializedName("value") val value: Double
)
