/*
 * Pairs a roaming sum's name with its value, both as strings.
 */
package lv.lmt.manslmt.networking.services.models.roaming.roamInfo

import androidx.annotation.Keep

@Keep
data class RoamingSumModel(val name: String, val value: String)
