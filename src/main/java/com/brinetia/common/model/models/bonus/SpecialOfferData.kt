package com.brinetia.common.model.models.bonus

/**
 * An offer that runs for a limited time.
 */
interface SpecialOfferData {
    fun isValid(): Boolean

    fun timeRemaining(): Long

    fun duration(): Long
}
