/*
 * Describes one additional roaming data offer. Its sum is a dotted decimal string that getEuro and
 * getCents split into whole and fractional parts, and in_process is var, so its flag can change
 * after creation.
 */
package lv.lmt.manslmt.networking.services.models.roaming.roamInfo

import androidx.annotation.Keep
import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel

@Keep
data class RoamingAdditionalMbModel(val ident: String,
                                    val name: String,
                                    val sum: String,
                                    val btt_id: String,
                                    var in_process: Int,
                                    val confirm: ServiceConfirmModel){

    fun isInProcess(): Boolean {
        return in_process == 1
    }
    /**
     * First two digits after the dot, e.g. "4.990" gives "99".
     */
    fun getCents(): String{
        val dividedSum = sum.split(".")
        // A missing fraction becomes "00", and "4.5" becomes "50".
        val cents = dividedSum.getOrElse(1) { "" }.padEnd(2, '0').take(2)

        return cents
    }
    fun getEuro(): String{
        val dividedSum = sum.split(".")
        return if (dividedSum.isNotEmpty()) {
            dividedSum[0]
        }else{
            "0"
        }
    }
}
