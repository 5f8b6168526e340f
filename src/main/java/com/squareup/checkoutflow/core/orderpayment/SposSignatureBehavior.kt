/*
 * Models whether an orders-payment buyer signs, in two phases: settings known before a tender is
 * picked, then an outcome tied to the tender. withTender derives an entry method from the chosen
 * tender option. recalculateWithApprovedPayment instead reads the entry method and gift-card brand
 * from an approved payment's card details. Both paths feed getSposSignatureBehavior, which rules
 * out non-card tenders and asks SignatureDeterminer about the rest. The result keeps
 * signatureEnabled, so a SignatureNotCurrentlyRequiredForPayment outcome can be recalculated once
 * the payment is approved.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureEnabled
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.CardPaymentDetails
import com.squareup.sdk.reader2.payment.CardPaymentDetails.EntryMethod
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.signature.SignatureDeterminer
import com.squareup.signature.SignatureDeterminer.CardEntryMethod

/** Whether the buyer of an orders payment signs. */
sealed class SposSignatureBehavior {
  /** Settings known before a tender is chosen. */
  sealed class SignatureSettingsBehavior : SposSignatureBehavior() {
    /** Signatures are on; whether one is needed is decided once the tender is known. */
    data class RecalculateWithTender(val signatureEnabled: SignatureEnabled) : SignatureSettingsBehavior()
  }

  /** Decided with the tender. */
  sealed class ConfirmTenderSelectedSignatureBehavior : SposSignatureBehavior() {
    object SignatureNotApplicableForTender : ConfirmTenderSelectedSignatureBehavior()

    data class RequiresSignature(val signatureEnabled: SignatureEnabled) : ConfirmTenderSelectedSignatureBehavior()

    data class SignatureNotCurrentlyRequiredForPayment(
      val signatureEnabled: SignatureEnabled
    ) : ConfirmTenderSelectedSignatureBehavior()
  }
}

fun SposSignatureBehavior.SignatureSettingsBehavior.RecalculateWithTender.withTender(
  tenderOption: TenderOption,
  totalMoney: Money
): SposSignatureBehavior {
  // Only keyed and swiped tenders fix an entry method up front; the others stay null and become
  // UNKNOWN_ENTRY_METHOD in the helper.
  val entryMethod = when (tenderOption) {
    TenderOption.ManualCardEntry -> CardPaymentDetails.EntryMethod.KEYED
    TenderOption.SwipedCard -> CardPaymentDetails.EntryMethod.SWIPED
    TenderOption.SwipedGiftCard -> CardPaymentDetails.EntryMethod.SWIPED
    TenderOption.CardPresent -> null
    TenderOption.ManualGiftCardEntry -> null
    TenderOption.Cash -> null
    TenderOption.Other -> null
  }
  // Before any card is read, no smart-reader signature request and a non-gift card are assumed, so
  // ManualCardEntry reaches the determiner as KEYED with both flags false.
  return getSposSignatureBehavior(
      signatureEnabled,
      tenderOption,
      totalMoney,
      entryMethod,
      false,
      false
  )
}

fun SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.SignatureNotCurrentlyRequiredForPayment.recalculateWithApprovedPayment(
  smartReaderPresentAndRequestsSignature: Boolean,
  payment: Payment,
  tenderOption: TenderOption,
  totalMoney: Money
): SposSignatureBehavior {
  // Requires the approved payment to carry card details; a null cardDetails throws here.
  val entryMethod = payment.cardDetails!!.entryMethod
  // Gift-card status comes from the card brand, since a card-present tender can still turn out to
  // be a Square gift card.
  val isGiftCard = payment.cardDetails!!.card.brand == Card.Brand.SQUARE_GIFT_CARD

  return getSposSignatureBehavior(
      signatureEnabled,
      tenderOption,
      totalMoney,
      entryMethod,
      smartReaderPresentAndRequestsSignature,
      isGiftCard
  )
}

private fun getSposSignatureBehavior(
  signatureEnabled: SignatureEnabled,
  tenderOption: TenderOption,
  totalMoney: Money,
  entryMethod: EntryMethod?,
  smartReaderPresentAndRequestsSignature: Boolean,
  isGiftCard: Boolean
): SposSignatureBehavior {
  // The when is exhaustive over EntryMethod, so adding a new reader entry method forces a mapping
  // here.
  val determinerEntryMethod = when (entryMethod) {
    null -> CardEntryMethod.UNKNOWN_ENTRY_METHOD
    EntryMethod.KEYED -> CardEntryMethod.KEYED
    EntryMethod.SWIPED -> CardEntryMethod.SWIPED
    EntryMethod.EMV -> CardEntryMethod.EMV
    EntryMethod.CONTACTLESS -> CardEntryMethod.CONTACTLESS
    EntryMethod.ON_FILE -> CardEntryMethod.ON_FILE
  }
  // Gift-card, cash and other tenders skip the determiner, so the SWIPED method set for
  // SwipedGiftCard never affects the result.
  return when (tenderOption) {
    is TenderOption.ManualGiftCardEntry,
    is TenderOption.SwipedGiftCard,
    is TenderOption.Cash,
    is TenderOption.Other -> ConfirmTenderSelectedSignatureBehavior.SignatureNotApplicableForTender
    is TenderOption.ManualCardEntry,
    is TenderOption.CardPresent,
    is TenderOption.SwipedCard -> {
      // Issuer request, always-skip, forced skip and fallback swipe are pinned false and
      // merchantCanAlwaysSkipSignature pinned true; only the NSR flags, threshold,
      // card-not-present and on-file options, gift card, entry method and smart-reader request
      // vary, and totalMoney is judged against them.
      val isSignatureRequired = SignatureDeterminer.Builder()
          .hasIssuerRequestForSignature(false)
          .merchantAlwaysSkipSignature(false)
          .merchantCanAlwaysSkipSignature(true)
          .forceAlwaysSkipSignatures(false)
          .merchantIsAllowedToNSR(signatureEnabled.merchantIsAllowedToNSR)
          .merchantOptedInToNSR(signatureEnabled.merchantOptedInToNSR)
          .signatureRequiredThreshold(signatureEnabled.signatureOptionalMaxMoney)
          .isGiftCard(isGiftCard)
          .isFallbackSwipe(false)
          .cardEntryMethod(determinerEntryMethod)
          .showSignatureForCardNotPresent(signatureEnabled.showSignatureForCardNotPresent)
          .showSignatureForCardOnFile(signatureEnabled.showSignatureForCardOnFile)
          .smartReaderPresentAndRequestsSignature(smartReaderPresentAndRequestsSignature)
          .build()
          .shouldAskForSignature(totalMoney)
      // Both outcomes carry signatureEnabled forward so the settings stay available for a later
      // recalculation.
      if (isSignatureRequired) {
        ConfirmTenderSelectedSignatureBehavior
            .RequiresSignature(signatureEnabled)
      } else {
        ConfirmTenderSelectedSignatureBehavior
            .SignatureNotCurrentlyRequiredForPayment(signatureEnabled)
      }
    }
  }
}
