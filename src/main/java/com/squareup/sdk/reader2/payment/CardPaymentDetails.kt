/*
 * Holds the outcome of a card payment as one immutable value. The caller creates a Builder with
 * the three required parts (status, entry method and card), calls any of its setters in any order,
 * and then calls build, which copies the builder's current values into a new CardPaymentDetails.
 * Each optional field stays null until its setter is called, and a later call to the same setter
 * overwrites the earlier value. The nested enums fix the values that the status, entry method,
 * verification and account type fields may take.
 */
package com.squareup.sdk.reader2.payment

/**
 * How a card paid: the card, how it was read, the authorization's state and, for chip and
 * contactless reads, the card application's data. Built through [Builder].
 */
data class CardPaymentDetails private constructor(
  val status: Status,
  val entryMethod: EntryMethod,
  val card: Card,
  val authorizationCode: String?,
  val applicationId: String?,
  val applicationName: String?,
  val applicationCounter: String?,
  val panSequenceNumber: Long?,
  val verificationMethod: VerificationMethod?,
  val verificationResults: VerificationResult?,
  val accountType: AccountType?
) {
  enum class Status {
    AUTHORIZED,
    CAPTURED,
    VOIDED,
    FAILED,
  }

  enum class EntryMethod {
    KEYED,
    SWIPED,
    EMV,
    CONTACTLESS,
    ON_FILE,
  }

  enum class VerificationMethod {
    PIN,
    SIGNATURE,
    PIN_AND_SIGNATURE,
    ON_DEVICE,
    NONE,
  }

  enum class VerificationResult {
    SUCCESS,
    FAILURE,
    UNKNOWN,
  }

  enum class AccountType {
    SAVINGS,
    CHECKING,
    CREDIT,
  }

  /** The setters change this builder and return it; a null leaves the field unset. */
  class Builder(
    private val status: Status,
    private val entryMethod: EntryMethod,
    private val card: Card
  ) {
    /**
     * Optional fields start as null and build passes them through unchanged, so a field that was
     * never set comes out null in the built value.
     */
    private var authorizationCode: String? = null
    private var applicationId: String? = null
    private var applicationName: String? = null
    private var applicationCounter: String? = null
    private var panSequenceNumber: Long? = null
    private var verificationMethod: VerificationMethod? = null
    private var verificationResults: VerificationResult? = null
    private var accountType: AccountType? = null

    fun authorizationCode(code: String): Builder = apply { authorizationCode = code }
    fun applicationId(id: String): Builder = apply { applicationId = id }
    fun applicationName(name: String): Builder = apply { applicationName = name }
    fun applicationCounter(counter: String): Builder = apply { applicationCounter = counter }
    fun panSequenceNumber(number: Long): Builder = apply { panSequenceNumber = number }
    /**
     * The last three setters take a nullable value, unlike the string and number setters above, so
     * a caller can pass null to clear a value it set earlier.
     */
    fun verificationMethod(method: VerificationMethod?): Builder = apply { verificationMethod = method }
    fun verificationResults(result: VerificationResult?): Builder = apply { verificationResults = result }
    fun accountType(type: AccountType?): Builder = apply { accountType = type }

    /**
     * Each call makes a new value from the builder's current fields, so one builder can produce
     * several instances, and setter calls made after build do not change a value already built.
     */
    fun build(): CardPaymentDetails = CardPaymentDetails(
        status, entryMethod, card, authorizationCode, applicationId, applicationName,
        applicationCounter, panSequenceNumber, verificationMethod, verificationResults, accountType
    )
  }
}
