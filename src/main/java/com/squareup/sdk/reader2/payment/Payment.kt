/*
 * Models a payment as an immutable value assembled in two steps. The Builder's constructor takes
 * the five parts every payment has, setters fill in the rest in any order, and build checks the
 * two other required fields before it constructs the Payment. Capabilities wraps the set of
 * capability names and answers each question by an exact name lookup. The payment engine carries a
 * built Payment through its Approved state and its capture states.
 */
package com.squareup.sdk.reader2.payment

import java.util.Date

/**
 * A payment as the SDK shows it: its amounts, state, how it was paid (card or cash details) and
 * what may still be done to it ([capabilities]). Built through [Builder].
 */
data class Payment private constructor(
  val id: String,
  val amountMoney: Money,
  val status: Status,
  val locationId: String,
  val sourceType: SourceType,
  val createdAt: Date,
  val updatedAt: Date?,
  val totalMoney: Money,
  val tipMoney: Money?,
  val appFeeMoney: Money?,
  val processingFees: List<PaymentProcessingFee>,
  val capabilities: Capabilities,
  val cardDetails: CardPaymentDetails?,
  val cashDetails: CashDetails?,
  val referenceId: String?,
  val note: String?,
  val statementDescription: String?,
  val orderId: String?,
  val receiptNumber: String?,
  val employeeId: String?
) {
  enum class Status {
    APPROVED,
    PENDING,
    COMPLETED,
    CANCELED,
    FAILED,
  }

  enum class SourceType {
    CARD,
    CASH,
    EXTERNAL,
  }

  /** What may still be done to the payment, by the server's capability names. */
  data class Capabilities(val names: Set<String>) {
    /** Whether the tip may still be raised. */
    fun canEditTipUp(): Boolean = EDIT_TIP_AMOUNT_UP in names

    /**
     * Renders the names as a bracketed list separated by commas: for example, the names A and B
     * give "[A, B]" and an empty set gives "[]". The order follows the set's iteration order.
     */
    override fun toString(): String = names.joinToString(prefix = "[", postfix = "]")

    /**
     * The name is matched exactly, so a name that differs only in case does not count as present.
     */
    private companion object {
      const val EDIT_TIP_AMOUNT_UP = "EDIT_TIP_AMOUNT_UP"
    }
  }

  /** The setters change this builder and return it. [build] needs the creation time and total. */
  class Builder(
    private val id: String,
    private val amountMoney: Money,
    private val status: Status,
    private val locationId: String,
    private val sourceType: SourceType
  ) {
    /**
     * createdAt and totalMoney are nullable only inside the builder; build rejects the builder if
     * either one is still null.
     */
    private var createdAt: Date? = null
    private var updatedAt: Date? = null
    private var totalMoney: Money? = null
    private var tipMoney: Money? = null
    private var appFeeMoney: Money? = null
    /**
     * Fees accumulate. Each addProcessingFee call appends one, so adding the same fee twice lists
     * it twice, and no builder method removes a fee.
     */
    private val processingFees = mutableListOf<PaymentProcessingFee>()
    /**
     * If capabilities is never set, the payment has none, so canEditTipUp returns false.
     */
    private var capabilities = Capabilities(emptySet())
    private var cardDetails: CardPaymentDetails? = null
    private var cashDetails: CashDetails? = null
    private var referenceId: String? = null
    private var note: String? = null
    private var statementDescription: String? = null
    private var orderId: String? = null
    private var receiptNumber: String? = null
    private var employeeId: String? = null

    /**
     * The last value passed to a setter wins, because every setter simply overwrites its field.
     */
    fun createdAt(createdAt: Date): Builder = apply { this.createdAt = createdAt }
    fun updatedAt(updatedAt: Date): Builder = apply { this.updatedAt = updatedAt }
    fun totalMoney(totalMoney: Money): Builder = apply { this.totalMoney = totalMoney }
    fun tipMoney(tipMoney: Money): Builder = apply { this.tipMoney = tipMoney }
    fun appFeeMoney(appFeeMoney: Money): Builder = apply { this.appFeeMoney = appFeeMoney }
    fun addProcessingFee(fee: PaymentProcessingFee): Builder = apply { processingFees += fee }
    fun capabilities(capabilities: Capabilities): Builder = apply { this.capabilities = capabilities }
    fun cardDetails(cardDetails: CardPaymentDetails): Builder = apply { this.cardDetails = cardDetails }
    fun cashDetails(cashDetails: CashDetails): Builder = apply { this.cashDetails = cashDetails }
    fun referenceId(referenceId: String): Builder = apply { this.referenceId = referenceId }
    fun note(note: String): Builder = apply { this.note = note }
    fun statementDescription(statementDescription: String): Builder =
      apply { this.statementDescription = statementDescription }
    fun orderId(orderId: String): Builder = apply { this.orderId = orderId }
    fun receiptNumber(receiptNumber: String): Builder = apply { this.receiptNumber = receiptNumber }
    fun employeeId(employeeId: String): Builder = apply { this.employeeId = employeeId }

    /**
     * requireNotNull throws IllegalArgumentException with the given message when createdAt or
     * totalMoney was never set. The fee list is copied, so fees added to this builder afterwards
     * do not reach a payment already built.
     */
    fun build(): Payment = Payment(
        id, amountMoney, status, locationId, sourceType,
        requireNotNull(createdAt) { "createdAt is required." },
        updatedAt,
        requireNotNull(totalMoney) { "totalMoney is required." },
        tipMoney, appFeeMoney, processingFees.toList(), capabilities, cardDetails, cashDetails,
        referenceId, note, statementDescription, orderId, receiptNumber, employeeId
    )
  }
}
