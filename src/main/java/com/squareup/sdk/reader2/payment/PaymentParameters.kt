package com.squareup.sdk.reader2.payment

/**
 * Describes the parameters of a payment.
 *
 * Every payment must have an `amountMoney` which represents the amount of money being charged.
 *
 * Every payment may also have a `tipMoney`. If the `tipMoney` is not absent,
 * `amountMoney.currencyCode == tipMoney.currencyCode`. The same applies to `appFeeMoney`.
 *
 * @param amountMoney The amount of money being charged to the customer.
 * @param tipMoney The optional tip amount of the payment.
 * @param acceptPartialAuthorization Defines whether the payment can be only be authorized for partial amount
 * @param appFeeMoney Optional. The application fee amount of the payment.
 * @param orderId Optional. The ID of the previously created order to use to calculate the order amount and money charged.
 * @param autocomplete Defines whether the payment should be autocompleted. Default is true.
 * @param delayDuration Allows you to specify the delay duration before the payment is auto captured.
 * @param employeeId Optional. Uniquely identifies the employee that processed the payment.
 * @param locationId Optional. Uniquely identifies the location of the payment.
 * @param customerId Unique ID for the buyer's Square account, if one exists.
 * @param referenceId Optional. An optional label to associate with the payment.
 * @param note Optional. An optional note to associate with the payment.
 * @param statementDescription Optional. An optional note to associate with the payment that appears on the customer's bank statement.
 * @param cashAmountMoney The amount of cash being accepted.
 * @param externalType The type of external tender.
 * @param externalSource The external source.
 * @param externalSourceId The external source ID.
 * @param externalSourceFeeAmountMoney The amount of external tender fee.
 *
 * @property amountMoney The amount of money being charged to the customer.
 * @property tipMoney The optional tip amount of the payment.
 * @property appFeeMoney Optional. The application fee amount of the payment.
 * @property orderId Optional. The ID of the previously created order to use to calculate the order amount and money charged.
 * @property autocomplete Defines whether the payment should be autocompleted. Default is true.
 * @property delayDuration Allows you to specify the delay duration before the payment is auto captured.
 * @property employeeId Optional. Uniquely identifies the employee that processed the payment.
 * @property locationId Optional. Uniquely identifies the location of the payment.
 * @property customerId Unique ID for the buyer's Square account, if one exists.
 * @property referenceId Optional. An optional label to associate with the payment.
 * @property note Optional. An optional note to associate with the payment.
 * @property statementDescription Optional. An optional note to associate with the payment that appears on the customer's bank statement.
 * @property cashAmountMoney The amount of cash being accepted.
 * @property externalType The type of external tender.
 * @property externalSource The external source.
 * @property externalSourceId The external source ID.
 * @property externalSourceFeeAmountMoney The amount of external tender fee.
 */
class PaymentParameters private constructor(
    val amountMoney: Money,
    val tipMoney: Money?,
    val acceptPartialAuthorization: Boolean,
    val appFeeMoney: Money?,
    val orderId: String?,
    val autocomplete: Boolean,
    val delayDuration: Long?,
    val employeeId: String?,
    val customerId: String?,
    val locationId: String?,
    val referenceId: String?,
    val note: String?,
    val statementDescription: String?,
    val cashAmountMoney: Money?,
    val externalType: ExternalTenderType?,
    val externalSource: String?,
    val externalSourceId: String?,
    val externalSourceFeeAmountMoney: Money?
) {
    /**
     * Runs for every instance, and the constructor is private, so Builder.build() is where a
     * currency mismatch surfaces, as an IllegalArgumentException from require. This block compares
     * only tipMoney and appFeeMoney against amountMoney.
     */
    init {
        val currencyCode = amountMoney.currencyCode
        // A null tip passes. A USD amount with a CAD tip fails, and the message names both codes.
        require(tipMoney == null || tipMoney.currencyCode == currencyCode) {
            "Currency must be consistent, but amountMoney uses $currencyCode and tipMoney uses ${tipMoney?.currencyCode}"
        }
        // Same rule as for the tip: a null fee passes, otherwise its currency must equal
        // amountMoney's.
        require(appFeeMoney == null || appFeeMoney.currencyCode == currencyCode) {
            "Currency must be consistent, but amountMoney uses $currencyCode and appFeeMoney uses ${appFeeMoney?.currencyCode}"
        }
    }

    /**
     * The charged amount is the only value required up front. Each setter overwrites the earlier
     * value, so calling one twice keeps the last, and passing null clears it. build() passes
     * values by position, so its order must follow the constructor, where customerId comes before
     * locationId. Swapping two String arguments would still compile. A new field needs a setter,
     * an entry in build() and buildUpon(), and a line in equals, hashCode and toString.
     */
    class Builder(private val amount: Money) {
        private var tipMoney: Money? = null
        private var appFeeMoney: Money? = null
        private var orderId: String? = null
        /**
         * Defaults to true, unlike acceptPartialAuthorization, so buildUpon() must copy it for a
         * false value to survive.
         */
        private var autocomplete: Boolean = true
        private var acceptPartialAuthorization = false
        /**
         * Null means no delay was given. No range or sign is checked here.
         */
        private var delayDuration: Long? = null
        private var referenceId: String? = null
        private var employeeId: String? = null
        private var locationId: String? = null
        private var customerId: String? = null
        private var note: String? = null
        private var statementDescription: String? = null
        private var cashAmountMoney: Money? = null
        private var externalType: ExternalTenderType? = null
        private var externalSource: String? = null
        private var externalSourceId: String? = null
        private var externalSourceFeeAmountMoney: Money? = null

        /**
         * The optional tip amount of the payment.
         *
         * @param amount The optional tip amount of the payment.
         * @return This builder.
         */
        fun tipMoney(amount: Money?) = apply { this.tipMoney = amount }

        /**
         * Optional. The application fee amount of the payment.
         * @param amount The application fee amount.
         * @return This builder.
         */
        fun appFeeMoney(amount: Money?) = apply { this.appFeeMoney = amount }

        /**
         * Optional. The ID of the previously created order to use to calculate the order amount and money charged.
         * @param orderId The ID of the previously created order.
         * @return This builder.
         */
        fun orderId(orderId: String?) = apply { this.orderId = orderId }

        /**
         * Defines whether the payment should be autocompleted.
         * @param autoComplete defines whether the payment should be autocompleted.
         * @return This builder.
         */
        fun autocomplete(autoComplete: Boolean) = apply { this.autocomplete = autoComplete }

        /**
         * Defines whether the payment can be only be authorized for partial amount.
         * @param acceptPartialAuthorization defines whether the payment can be only be authorized for partial amount.
         * @return This builder.
         */
        fun acceptPartialAuthorization(acceptPartialAuthorization: Boolean) =
            apply { this.acceptPartialAuthorization = acceptPartialAuthorization }

        /**
         * Unique ID for the buyer's Square account, if one exists.
         * @param customerId Unique ID for the buyer's Square account.
         * @return This builder.
         */
        fun customerId(customerId: String?) = apply { this.customerId = customerId }

        /**
         * Allows you to specify the delay duration before the payment is auto captured.
         * @param delayDuration The delay duration.
         * @return This builder.
         */
        fun delayDuration(delayDuration: Long?) = apply { this.delayDuration = delayDuration }

        /**
         * Optional. Uniquely identifies the employee that processed the payment.
         * @param employeeId Identifier of employee that processed the payment.
         * @return This builder.
         */
        fun employeeId(employeeId: String?) = apply { this.employeeId = employeeId }

        /**
         * Optional. Uniquely identifies the location of the payment.
         * @param locationId Identifier of the location of the payment.
         * @return This builder.
         */
        fun locationId(locationId: String?) = apply { this.locationId = locationId }

        /**
         * Optional. An optional label to associate with the payment.
         * @param referenceId An optional label to associate with the payment.
         * @return This builder.
         */
        fun referenceId(referenceId: String?) = apply { this.referenceId = referenceId }

        /**
         * Optional. An optional note to associate with the payment.
         * @param note An optional note to associate with the payment.
         * @return This builder.
         */
        fun note(note: String?) = apply { this.note = note }

        /**
         * Optional. An optional note to associate with the payment that appears on the customer's bank statement.
         * @param description An optional note to associate with the payment that appears on the customer's bank statement.
         * @return This builder.
         */
        fun statementDescription(description: String?) = apply { this.statementDescription = description }

        /**
         * The amount of cash being accepted.
         * @param amount the amount of cash being accepted.
         * @return This builder.
         */
        fun cashAmountMoney(amount: Money?) = apply { this.cashAmountMoney = amount }

        /**
         * The type of external tender.
         * @param type external tender type
         * @return this builder.
         */
        fun externalType(type: ExternalTenderType?) = apply { this.externalType = type }

        /**
         * The external source.
         * @param source external source.
         * @return this builder.
         */
        fun externalSource(source: String?) = apply { this.externalSource = source }

        /**
         * The external source ID.
         * @param sourceId external source id.
         * @return this builder.
         */
        fun externalSourceId(sourceId: String?) = apply { this.externalSourceId = sourceId }

        /**
         * The amount of external tender fee.
         * @param amount external tender fee amount.
         * @return this builder.
         */
        fun externalSourceFeeAmountMoney(amount: Money?) = apply { this.externalSourceFeeAmountMoney = amount }

        /**
         * Builds a [PaymentParameters] object from parameters supplied to this builder.
         * @return a [PaymentParameters] object.
         */
        fun build() =
            PaymentParameters(
                amount,
                tipMoney,
                acceptPartialAuthorization,
                appFeeMoney,
                orderId,
                autocomplete,
                delayDuration,
                employeeId,
                customerId,
                locationId,
                referenceId,
                note,
                statementDescription,
                cashAmountMoney,
                externalType,
                externalSource,
                externalSourceId,
                externalSourceFeeAmountMoney
            )
    }

    /**
     * Creates a new [Builder] for a [PaymentParameters] with the same fields as this object.
     *
     * @return A [Builder] with the same fields as this object.
     */
    fun buildUpon() =
        Builder(amountMoney)
            .autocomplete(autocomplete)
            .tipMoney(tipMoney)
            .appFeeMoney(appFeeMoney)
            .orderId(orderId)
            .customerId(customerId)
            .referenceId(referenceId)
            .note(note)
            .statementDescription(statementDescription)
            .acceptPartialAuthorization(acceptPartialAuthorization)
            .employeeId(employeeId)
            .locationId(locationId)
            .delayDuration(delayDuration)
            .cashAmountMoney(cashAmountMoney)
            .externalType(externalType)
            .externalSource(externalSource)
            .externalSourceId(externalSourceId)
            .externalSourceFeeAmountMoney(externalSourceFeeAmountMoney)

    /**
     * Value equality over all eighteen properties. The javaClass check rejects null and any other
     * type before the cast below. Keep this field list in step with hashCode so that equal objects
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // Cannot throw, because the javaClass check above has already matched.
        other as PaymentParameters

        if (amountMoney != other.amountMoney) return false
        if (tipMoney != other.tipMoney) return false
        if (appFeeMoney != other.appFeeMoney) return false
        if (orderId != other.orderId) return false
        if (acceptPartialAuthorization != other.acceptPartialAuthorization) return false
        if (autocomplete != other.autocomplete) return false
        if (customerId != other.customerId) return false
        if (delayDuration != other.delayDuration) return false
        if (employeeId != other.employeeId) return false
        if (locationId != other.locationId) return false
        if (referenceId != other.referenceId) return false
        if (note != other.note) return false
        if (statementDescription != other.statementDescription) return false
        if (cashAmountMoney != other.cashAmountMoney) return false
        if (externalType != other.externalType) return false
        if (externalSource != other.externalSource) return false
        if (externalSourceId != other.externalSourceId) return false
        if (externalSourceFeeAmountMoney != other.externalSourceFeeAmountMoney) return false

        return true
    }

    /**
     * Combines the same eighteen properties as equals, in a different order, which changes the
     * value but not correctness. A null property adds 0, and each step multiplies by 31, wrapping
     * on Int overflow. With amountMoney hashing to 1 and tipMoney null, the second step gives 31 *
     * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = amountMoney.hashCode()
        result = 31 * result + (tipMoney?.hashCode() ?: 0)
        result = 31 * result + (appFeeMoney?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false, so both flags always contribute.
        result = 31 * result + acceptPartialAuthorization.hashCode()
        result = 31 * result + (delayDuration?.hashCode() ?: 0)
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (employeeId?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + autocomplete.hashCode()
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (referenceId?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (statementDescription?.hashCode() ?: 0)
        result = 31 * result + (cashAmountMoney?.hashCode() ?: 0)
        result = 31 * result + (externalType?.hashCode() ?: 0)
        result = 31 * result + (externalSource?.hashCode() ?: 0)
        result = 31 * result + (externalSourceId?.hashCode() ?: 0)
        result = 31 * result + (externalSourceFeeAmountMoney?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including note, customerId, employeeId and statementDescription, so
     * the string carries whatever text callers supplied. The partial authorization flag is
     * labelled acceptPartialAuth here.
     */
    override fun toString(): String {
        return "PaymentParameters(amountMoney=$amountMoney, tipMoney=$tipMoney, appFeeMoney=$appFeeMoney," +
            " orderId=$orderId, autocomplete=$autocomplete, acceptPartialAuth=$acceptPartialAuthorization," +
            " delayDuration=$delayDuration, employeeId=$employeeId, locationId=$locationId," +
            " customerId=$customerId, referenceId=$referenceId, note=$note, statementDescription=$statementDescription," +
            " cashAmountMoney=$cashAmountMoney, externalType=$externalType, externalSource=$externalSource," +
            " externalSourceId=$externalSourceId, externalSourceFeeAmountMoney=$externalSourceFeeAmountMoney)"
    }
}
