/*
 * Defines checkout analytics events for two families, one tagged posapi and one tagged readersdk1,
 * each with start, success and cancel variants. Each variant passes a fixed catalog name to
 * AppEvent and carries its data as public read-only properties whose names begin with that catalog
 * name. Every variant overrides equals and hashCode by hand, so two instances of the same variant
 * with the same field values compare equal and hash alike. Instances of different variants never
 * compare equal, even when their values match.
 */
package com.squareup.api

import com.squareup.eventstream.v2.AppEvent

/**
 * Because the class is sealed, its direct subclasses are known at compile time, so a when over
 * this type can be checked for exhaustiveness. The catalog string reaches AppEvent only through
 * this constructor, and no variant compares it in equals, because each class always passes the
 * same literal.
 */
sealed class ES2PaymentAppEvents(catalog: String) : AppEvent(catalog) {

  /**
   * The posapi start event records the requested checkout: tracking id, currency, amount,
   * delay-capture and split-tender flags, and an optional note.
   */
  class POSPaymentStartEvent(
    val posapi_checkout_start_client_tracking_id: String,
    val posapi_checkout_start_currency_code: String,
    val posapi_checkout_start_amount_money: Long,
    val posapi_checkout_start_delay_capture: Boolean,
    val posapi_checkout_start_allow_split_tender: Boolean,
    val posapi_checkout_start_note: String?,
  ) : ES2PaymentAppEvents("posapi_checkout_start") {
    /**
     * Equality checks identity first as a shortcut, then exact runtime class, then every field.
     * Field order in the checks only affects which mismatch returns first, not the result.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // A null other has a null javaClass, so this returns false for null. Comparing exact
      // classes, not using is, keeps this event unequal to an R1PaymentStartEvent that holds the
      // same values.
      if (javaClass != other?.javaClass) return false

      // This cast cannot fail, because the class check above has already passed.
      other as POSPaymentStartEvent

      if (posapi_checkout_start_currency_code != other.posapi_checkout_start_currency_code) return false
      if (posapi_checkout_start_client_tracking_id != other.posapi_checkout_start_client_tracking_id) return false
      if (posapi_checkout_start_note != other.posapi_checkout_start_note) return false
      if (posapi_checkout_start_amount_money != other.posapi_checkout_start_amount_money) return false
      if (posapi_checkout_start_delay_capture != other.posapi_checkout_start_delay_capture) return false
      if (posapi_checkout_start_allow_split_tender != other.posapi_checkout_start_allow_split_tender) return false

      return true
    }

    /**
     * The hash covers exactly the fields equals compares, so equal events always get equal hashes.
     * Each step multiplies by 31 and adds the next field's hash, and Int overflow simply wraps.
     * The order starts with the currency code rather than following constructor order. Reordering
     * changes the numbers but keeps equals and hashCode consistent.
     */
    override fun hashCode(): Int {
      var result = posapi_checkout_start_currency_code.hashCode()
      result = 31 * result + posapi_checkout_start_client_tracking_id.hashCode()
      // A null note contributes 0, so an event without a note can be hashed without a null
      // dereference.
      result = 31 * result + (posapi_checkout_start_note?.hashCode() ?: 0)
      result = 31 * result + posapi_checkout_start_amount_money.hashCode()
      // On the JVM, Boolean hashes to 1231 for true and 1237 for false, so each flag still changes
      // the result.
      result = 31 * result + posapi_checkout_start_delay_capture.hashCode()
      result = 31 * result + posapi_checkout_start_allow_split_tender.hashCode()
      return result
    }
  }

  /**
   * The readersdk1 start event has the same shape and the same equality and hashing rules as
   * POSPaymentStartEvent. Its separate class keeps the two families unequal.
   */
  class R1PaymentStartEvent(
    val readersdk1_checkout_start_client_tracking_id: String,
    val readersdk1_checkout_start_currency_code: String,
    val readersdk1_checkout_start_amount_money: Long,
    val readersdk1_checkout_start_delay_capture: Boolean,
    val readersdk1_checkout_start_allow_split_tender: Boolean,
    val readersdk1_checkout_start_note: String?,
  ) : ES2PaymentAppEvents("readersdk1_checkout_start") {
    /**
     * Same structure as the posapi start equals: identity, exact class, then all six fields.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as R1PaymentStartEvent

      if (readersdk1_checkout_start_currency_code != other.readersdk1_checkout_start_currency_code) return false
      if (readersdk1_checkout_start_client_tracking_id != other.readersdk1_checkout_start_client_tracking_id) return false
      if (readersdk1_checkout_start_note != other.readersdk1_checkout_start_note) return false
      if (readersdk1_checkout_start_amount_money != other.readersdk1_checkout_start_amount_money) return false
      if (readersdk1_checkout_start_delay_capture != other.readersdk1_checkout_start_delay_capture) return false
      if (readersdk1_checkout_start_allow_split_tender != other.readersdk1_checkout_start_allow_split_tender) return false

      return true
    }

    /**
     * Combines the same six fields in the same order as the posapi start hash, so matching values
     * in both families produce the same Int. This does not make the two events equal, because
     * equals still checks the class.
     */
    override fun hashCode(): Int {
      var result = readersdk1_checkout_start_currency_code.hashCode()
      result = 31 * result + readersdk1_checkout_start_client_tracking_id.hashCode()
      result = 31 * result + (readersdk1_checkout_start_note?.hashCode() ?: 0)
      result = 31 * result + readersdk1_checkout_start_amount_money.hashCode()
      result = 31 * result + readersdk1_checkout_start_delay_capture.hashCode()
      result = 31 * result + readersdk1_checkout_start_allow_split_tender.hashCode()
      return result
    }
  }

  /**
   * The posapi success event records the completed checkout: total amount, amount money, tip money
   * with its is_tip_money_nil flag, the bill id, the delay-capture flag and an optional note.
   */
  class POSPaymentSuccessEvent(
    val posapi_checkout_success_client_tracking_id: String,
    val posapi_checkout_success_currency_code: String,
    val posapi_checkout_success_total_amount: Long,
    val posapi_checkout_success_amount_money: Long,
    val posapi_checkout_success_is_tip_money_nil: Boolean,
    val posapi_checkout_success_tip_money: Long,
    val posapi_checkout_success_bill_id: String,
    val posapi_checkout_success_delay_capture: Boolean,
    val posapi_checkout_success_note: String?,
  ) : ES2PaymentAppEvents("posapi_checkout_success") {
    /**
     * Only eight of the nine properties are compared here. is_tip_money_nil is not checked, so two
     * events that differ only in that flag are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as POSPaymentSuccessEvent

      if (posapi_checkout_success_client_tracking_id != other.posapi_checkout_success_client_tracking_id) return false
      if (posapi_checkout_success_currency_code != other.posapi_checkout_success_currency_code) return false
      if (posapi_checkout_success_total_amount != other.posapi_checkout_success_total_amount) return false
      if (posapi_checkout_success_amount_money != other.posapi_checkout_success_amount_money) return false
      if (posapi_checkout_success_tip_money != other.posapi_checkout_success_tip_money) return false
      if (posapi_checkout_success_bill_id != other.posapi_checkout_success_bill_id) return false
      if (posapi_checkout_success_delay_capture != other.posapi_checkout_success_delay_capture) return false
      if (posapi_checkout_success_note != other.posapi_checkout_success_note) return false

      return true
    }

    /**
     * Hashes the same eight properties that equals compares, leaving out is_tip_money_nil, so
     * equal events still share a hash.
     */
    override fun hashCode(): Int {
      var result = posapi_checkout_success_client_tracking_id.hashCode()
      result = 31 * result + posapi_checkout_success_currency_code.hashCode()
      result = 31 * result + posapi_checkout_success_total_amount.hashCode()
      result = 31 * result + posapi_checkout_success_amount_money.hashCode()
      result = 31 * result + posapi_checkout_success_tip_money.hashCode()
      result = 31 * result + posapi_checkout_success_bill_id.hashCode()
      result = 31 * result + posapi_checkout_success_delay_capture.hashCode()
      result = 31 * result + (posapi_checkout_success_note?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * The readersdk1 success event has the same nine properties as POSPaymentSuccessEvent under the
   * readersdk1 prefix.
   */
  class R1PaymentSuccessEvent(
    val readersdk1_checkout_success_client_tracking_id: String,
    val readersdk1_checkout_success_currency_code: String,
    val readersdk1_checkout_success_total_amount: Long,
    val readersdk1_checkout_success_amount_money: Long,
    val readersdk1_checkout_success_is_tip_money_nil: Boolean,
    val readersdk1_checkout_success_tip_money: Long,
    val readersdk1_checkout_success_bill_id: String,
    val readersdk1_checkout_success_delay_capture: Boolean,
    val readersdk1_checkout_success_note: String?,
  ) : ES2PaymentAppEvents("readersdk1_checkout_success") {
    /**
     * As in the posapi success event, is_tip_money_nil takes no part in equality. Only the eight
     * other properties decide the result.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as R1PaymentSuccessEvent

      if (readersdk1_checkout_success_client_tracking_id != other.readersdk1_checkout_success_client_tracking_id) return false
      if (readersdk1_checkout_success_currency_code != other.readersdk1_checkout_success_currency_code) return false
      if (readersdk1_checkout_success_total_amount != other.readersdk1_checkout_success_total_amount) return false
      if (readersdk1_checkout_success_amount_money != other.readersdk1_checkout_success_amount_money) return false
      if (readersdk1_checkout_success_tip_money != other.readersdk1_checkout_success_tip_money) return false
      if (readersdk1_checkout_success_bill_id != other.readersdk1_checkout_success_bill_id) return false
      if (readersdk1_checkout_success_delay_capture != other.readersdk1_checkout_success_delay_capture) return false
      if (readersdk1_checkout_success_note != other.readersdk1_checkout_success_note) return false

      return true
    }

    /**
     * The hash uses the same eight properties and order as equals, so the flag left out of equals
     * is also left out here.
     */
    override fun hashCode(): Int {
      var result = readersdk1_checkout_success_client_tracking_id.hashCode()
      result = 31 * result + readersdk1_checkout_success_currency_code.hashCode()
      result = 31 * result + readersdk1_checkout_success_total_amount.hashCode()
      result = 31 * result + readersdk1_checkout_success_amount_money.hashCode()
      result = 31 * result + readersdk1_checkout_success_tip_money.hashCode()
      result = 31 * result + readersdk1_checkout_success_bill_id.hashCode()
      result = 31 * result + readersdk1_checkout_success_delay_capture.hashCode()
      result = 31 * result + (readersdk1_checkout_success_note?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * The posapi cancel event holds just the tracking id and a reason string. Both are non-null, so
   * neither needs a null branch below.
   */
  class POSPaymentCanceledEvent(
    val posapi_checkout_cancel_client_tracking_id: String,
    val posapi_checkout_cancel_reason: String,
  ) : ES2PaymentAppEvents("posapi_checkout_cancel") {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as POSPaymentCanceledEvent

      // Comparing the tracking id first returns false early when the events belong to different
      // checkouts.
      if (posapi_checkout_cancel_client_tracking_id != other.posapi_checkout_cancel_client_tracking_id) return false
      if (posapi_checkout_cancel_reason != other.posapi_checkout_cancel_reason) return false

      return true
    }

    /**
     * Worked example: a tracking id "a" (hash 97) and a reason "b" (hash 98) give 31 * 97 + 98 =
     * 3105.
     */
    override fun hashCode(): Int {
      var result = posapi_checkout_cancel_client_tracking_id.hashCode()
      result = 31 * result + posapi_checkout_cancel_reason.hashCode()
      return result
    }
  }

  /**
   * The readersdk1 cancel event mirrors POSPaymentCanceledEvent. The exact-class check keeps the
   * two apart despite identical values.
   */
  class R1PaymentCanceledEvent(
    val readersdk1_checkout_cancel_client_tracking_id: String,
    val readersdk1_checkout_cancel_reason: String,
  ) : ES2PaymentAppEvents("readersdk1_checkout_cancel") {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as R1PaymentCanceledEvent

      // Both fields are non-null Strings, so != here is plain structural String comparison.
      if (readersdk1_checkout_cancel_client_tracking_id != other.readersdk1_checkout_cancel_client_tracking_id) return false
      if (readersdk1_checkout_cancel_reason != other.readersdk1_checkout_cancel_reason) return false

      return true
    }

    /**
     * Uses the same two-step formula as the posapi cancel hash. With the same inputs, "a" and "b",
     * it also yields 3105.
     */
    override fun hashCode(): Int {
      var result = readersdk1_checkout_cancel_client_tracking_id.hashCode()
      result = 31 * result + readersdk1_checkout_cancel_reason.hashCode()
      return result
    }
  }
}
