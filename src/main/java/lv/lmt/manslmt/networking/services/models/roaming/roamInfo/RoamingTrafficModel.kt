/*
 * Describes one roaming traffic allowance, with amounts as strings and an integer percent.
 */
package lv.lmt.manslmt.networking.services.models.roaming.roamInfo

import androidx.annotation.Keep

@Keep
data class RoamingTrafficModel(val ident: String, val title: String, val remaining: String, val used:String,
                               val limit: String, val percent: Int, val term: String, val is_unlimited: Int){

    /**
     * Only the value 1 counts as unlimited.
     */
    fun isUnlimited(): Boolean {
        return is_unlimited == 1
    }
}
