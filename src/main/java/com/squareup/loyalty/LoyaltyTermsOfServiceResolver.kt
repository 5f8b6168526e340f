package com.squareup.loyalty

import android.os.Parcelable
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.util.Res
import java.util.Locale
import kotlinx.parcelize.Parcelize

/** The terms of service a buyer agrees to when enrolling in loyalty, and how they are worded. */
interface LoyaltyTermsOfServiceResolver {
  /** The terms the buyer of [loyaltyEvent] is asked to agree to; null when there are none. */
  fun getTermsOfService(loyaltyEvent: LoyaltyEvent): LoyaltyTermsOfService?

  /** [termsOfService] as the enrollment screen words them in [locale]. */
  fun withCopy(termsOfService: LoyaltyTermsOfService, locale: Locale, res: Res): TermsOfServiceWithCopy

  /** What the buyer agrees to by enrolling: the [version] of the terms. */
  @Parcelize
  data class Consent(val version: Int) : Parcelable

  /** The terms as shown, with the [consent] enrolling records. */
  sealed class TermsOfServiceWithCopy : Parcelable {
    abstract val consent: Consent

    /** Shown as a block of [text]: enrolling agrees to them. */
    @Parcelize
    data class BlockText(
      val text: String,
      override val consent: Consent
    ) : TermsOfServiceWithCopy()

    /** Agreed to by checking a box reading [checkboxText], with [middleText] above it. */
    @Parcelize
    data class CheckboxWithMiddleText(
      val checkboxText: String,
      val middleText: String,
      override val consent: Consent
    ) : TermsOfServiceWithCopy()
  }
}
