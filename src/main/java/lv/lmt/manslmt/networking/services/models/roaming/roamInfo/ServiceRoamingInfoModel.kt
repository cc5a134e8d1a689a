/*
 * Groups roaming traffic counters, used and limit sums, and add-on offers; every part is nullable,
 * so callers must handle absent fields.
 */
package lv.lmt.manslmt.networking.services.models.roaming.roamInfo

import androidx.annotation.Keep

@Keep
data class ServiceRoamingInfoModel(val traffic: List<RoamingTrafficModel>?,
                                   val sum_used: RoamingSumModel?,
                                   val sum_limit: RoamingSumModel?,
                                   val additional_mb: List<RoamingAdditionalMbModel>?)
