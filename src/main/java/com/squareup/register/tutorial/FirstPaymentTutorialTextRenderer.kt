package com.squareup.register.tutorial

import com.squareup.cardreaders.PaymentReadiness
import com.squareup.container.ContainerTreeKey

/**
 * Start text comes in eight variants: keypad or library, tablet or phone, portrait or landscape.
 * Each takes hasItems so the wording can depend on whether the seller has items. Every method
 * returns a CharSequence, so the result can be styled text as well as a plain string. The
 * interface is internal, so only code in this module can implement or call it.
 */
internal interface FirstPaymentTutorialTextRenderer {
  /**
   * Message shown at the start of the tutorial, to describe how to start a payment. It changes
   * based on devices and orientations.
   */
  fun getStartTextItemsKeypadTabletPortrait(hasItems: Boolean): CharSequence

  /**
   * Message shown at the start of the tutorial, to describe how to start a payment. It changes
   * based on devices and orientations.
   */
  fun getStartTextItemsKeypadTabletLandscape(hasItems: Boolean): CharSequence

  /**
   * Message shown at the start of the tutorial, to describe how to start a payment. It changes
   * based on devices and orientations.
   */
  fun getStartTextItemsKeypadPhoneLandscape(hasItems: Boolean): CharSequence

  /**
   * Message shown at the start of the tutorial, to describe how to start a payment. It changes
   * based on devices and orientations.
   */
  fun getStartTextItemsKeypadPhonePortrait(hasItems: Boolean): CharSequence

  /**
   * Message shown at the start of the tutorial, to describe how to start a payment. It changes
   * based on devices and orientations.
   */
  fun getStartTextItemsLibraryTabletPortrait(hasItems: Boolean): CharSequence

  /**
   * Message shown at the start of the tutorial, to describe how to start a payment. It changes
   * based on devices and orientations.
   */
  fun getStartTextItemsLibraryTabletLandscape(hasItems: Boolean): CharSequence

  /**
   * Message shown at the start of the tutorial, to describe how to start a payment. It changes
   * based on devices and orientations.
   */
  fun getStartTextItemsLibraryPhonePortrait(hasItems: Boolean): CharSequence

  /**
   * Message shown at the start of the tutorial, to describe how to start a payment. It changes
   * based on devices and orientations.
   */
  fun getStartTextItemsLibraryPhoneLandscape(hasItems: Boolean): CharSequence

  /**
   * Start message that includes the minimum payment amount.
   */
  fun getStartTextWithMinimum(): CharSequence

  /**
   * Message asking the seller to tap charge.
   */
  fun getTapChargeText(): CharSequence

  /** Message shown during payment type screen. */
  fun getPaymentTypeScreenText(paymentReadiness: PaymentReadiness): CharSequence

  /**
   * Message shown during the card entry screen.
   */
  fun getCardEntryScreenText(): CharSequence

  /**
   * Message shown during the signature screen.
   */
  fun getSignScreenText(): CharSequence

  /**
   * Message shown during the tip screen.
   */
  fun getTipScreenText(): CharSequence

  /**
   * Message shown during the receipt screen.
   */
  fun getReceiptScreenText(): CharSequence

  /**
   * Message shown during the done screen.
   */
  fun getDoneScreenText(): CharSequence

  /**
   * "open tickets"
   */
  fun getOpenTicketsText(): CharSequence

  /**
   * Message asking the seller to continue the first payment tutorial.
   */
  fun getContinuePaymentText(): CharSequence

  /**
   * Takes the id of a phrase, passed as an Int, and returns it as display text. The name points to
   * a minimum amount in the text, as with getStartTextWithMinimum.
   */
  fun withMinimum(phraseId: Int): CharSequence

  /**
   * Same shape as withMinimum, but the name points to a maximum amount in the text.
   */
  fun withMaximum(phraseId: Int): CharSequence

  /**
   * Text for the tip screen.
   */
  fun onHandleTipScreen(screen: ContainerTreeKey): CharSequence

  /**
   * Text for the signature screen.
   */
  fun onHandleSignatureScreen(screen: ContainerTreeKey): CharSequence

  /**
   * Text for the receipt screen.
   */
  fun onHandleReceiptScreen(screen: ContainerTreeKey): CharSequence

  /**
   * Text for the done screen.
   */
  fun onHandleDoneScreen(screen: ContainerTreeKey): CharSequence

}
