package com.squareup.invoices.branding

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * All state required to restore the invoice branding screen.
 *
 * @param invoiceColor Current picked invoice color.
 * @param activeTab The styling tab the branding screen was last in.
 * @param logoWidthType The currently-selected logo width style - either [LogoWidthType.FRAMED]
 * or [LogoWidthType.FULL_WIDTH].
 */
@Parcelize
data class InvoiceBrandingState(
  val invoiceColor: Int,
  val activeTab: StylingTab,
  val logoWidthType: LogoWidthType = LogoWidthType.FRAMED,
  val framedLogoUrl: String? = null,
  val fullWidthUrl: String? = null
) : Parcelable {
  /**
   * Derived from fullWidthUrl and never parcelled, so it is recomputed on restore. It is false
   * when that URL is null, empty or blank.
   */
  @IgnoredOnParcel
  val canShowLogoWidthSelection: Boolean = (fullWidthUrl?.isNotBlank() == true)

  enum class LogoWidthType {
    FULL_WIDTH,
    FRAMED
  }
}
