package com.squareup.cardreader

import com.squareup.Card
import com.squareup.cardreader.lcr.CrCardholderVerificationPerformed
import com.squareup.cardreader.lcr.CrMagswipeTrackTypeBitmask

/**
 * All the information gathered from the card.
 *
 * @param cvmPerformedCode is the integer code for the cardholder
 *   verification method performed. Use [cvmPerformed] instead.
 */
class CardInfo(
  val brand: Card.Brand,
  val last4: String,
  /**
   * A human-readable name for the card.
   * Not guaranteed to be present.
   */
  val name: String?,
  /**
   * The EMV data for the card, if any.
   */
  val application: EmvApplication?,
  /* The subset of magstripe bitfields. */
  val magSwipeTrackMask: Int?,
  cvmPerformedCode: Int?,
) {

  companion object {
    /**
     * Java-accessible way to convert an issuerId into a [Card.Brand]
     */
    @JvmStatic fun issuerIdToBrand(brandIdCode: Int): Card.Brand {
      // toByte keeps only the low 8 bits, so a code of 257 is looked up as 1. Codes outside the
      // byte range are never rejected here.
      return Card.Brand.fromSqLinkCode(brandIdCode.toByte())
    }

    /**
     * Java-accessible way to convert a short code into a [Card.Brand]
     */
    @JvmStatic fun shortCodeToBrand(shortCode: String): Card.Brand {
      return Card.Brand.fromShortCode(shortCode)
    }
  }

  /* The type of cardholder verification (if any) the user completed.
   */
  val cvmPerformed = cvmPerformedCode?.let { CrCardholderVerificationPerformed.swigToEnum(it) }

  /**
   * Kotlin convenience method that can be used instead of [issuerIdToBrand]
   */
  constructor(
    brandId: Int,
    last4: String,
    name: String,
    application: EmvApplication,
    magSwipeTrackMask: Int,
    cvmPerformedCode: Int
  ) : this(issuerIdToBrand(brandId), last4, name, application, magSwipeTrackMask, cvmPerformedCode)

  /**
   * Kotlin convenience method that can be used instead of [shortCodeToBrand]
   */
  constructor(
    brandShortCode: String,
    last4: String,
    name: String,
    application: EmvApplication,
    magSwipeTrackMask: Int,
    cvmPerformedCode: Int
  ) : this(shortCodeToBrand(brandShortCode), last4, name, application, magSwipeTrackMask, cvmPerformedCode)

  fun hasTrack1Data(): Boolean {
    // A null mask means no track was reported, so this returns false. Otherwise the track-one bit
    // must be set; other bits in the mask do not affect the result.
    return magSwipeTrackMask != null &&
      magSwipeTrackMask and CrMagswipeTrackTypeBitmask.CR_MAGSWIPE_TRACK_TYPE_BITMASK_ONE.swigValue() ==
      CrMagswipeTrackTypeBitmask.CR_MAGSWIPE_TRACK_TYPE_BITMASK_ONE.swigValue()
  }

  fun hasTrack2Data(): Boolean {
    // Same rule as track one, tested against the track-two bit, so a swipe can report both tracks
    // at once.
    return magSwipeTrackMask != null &&
      magSwipeTrackMask and CrMagswipeTrackTypeBitmask.CR_MAGSWIPE_TRACK_TYPE_BITMASK_TWO.swigValue() ==
      CrMagswipeTrackTypeBitmask.CR_MAGSWIPE_TRACK_TYPE_BITMASK_TWO.swigValue()
  }


  /**
   * True if CVM indicates the customer must sign the transaction.
   */
  fun requiresSignature(): Boolean = when (cvmPerformed) {
    // Only these three outcomes require a signature. A missing cvmPerformedCode leaves
    // cvmPerformed null, which falls to false.
    CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_PLAINTEXT_PIN_AND_SIGNATURE,
    CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN_AND_SIGNATURE,
    CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_SIGNATURE -> true
    else -> false
  }
}
