package com.squareup.sdk.reader2.payment

import java.util.Date

/**
 * Defines a processing fee that is associated with a payment.
 */
class PaymentProcessingFee(
    /**
     * The time when the processing fee was effective.
     */
    val effectiveAt: Date,
    /**
     * The type of processing fee.
     */
    val type: Type,
    /**
     * The amount of processing fee.
     */
    val amountMoney: Money
) {

    /**
     * The type of processing fee.
     */
    enum class Type {
        /**
         * The initial fee.
         */
        INITIAL,
        /**
         * An adjustment to the fee.
         */
        ADJUSTMENT
    }

    /**
     * Equal only when effectiveAt, type and amountMoney all match. Date equality compares
     * milliseconds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentProcessingFee

        if (effectiveAt != other.effectiveAt) return false
        if (type != other.type) return false
        if (amountMoney != other.amountMoney) return false

        return true
    }

    /**
     * Uses the same three properties as equals, none nullable. The Date is stored as passed, so
     * mutating it later changes both results.
     */
    override fun hashCode(): Int {
        var result = effectiveAt.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + amountMoney.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentProcessingFee(effectiveAt=$effectiveAt, type=$type, amountMoney=$amountMoney)"
    }
}
