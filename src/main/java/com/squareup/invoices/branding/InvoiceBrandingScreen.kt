/*
 * Immutable rendering for the invoice branding layer. It bundles the color and logo selection
 * child screens with the current styling values and the callbacks the view calls for back, tab and
 * logo width changes.
 */
package com.squareup.invoices.branding

import com.squareup.invoices.branding.InvoiceBrandingState.LogoWidthType
import com.squareup.invoices.branding.color.ColorSelectionScreen
import com.squareup.invoices.branding.logo.LogoSelectionScreen
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * When the caller omits logoStyle, it defaults to a framed style with no URL.
 */
data class InvoiceBrandingScreen(
  val colorSelectionRendering: ColorSelectionScreen,
  val logoSelectionRendering: LogoSelectionScreen,
  val logoStyle: LogoStyle = LogoStyle.Framed(),
  val invoiceColor: Int,
  val onBack: () -> Unit,
  val activeTab: StylingTab,
  val onTabChanged: (StylingTab) -> Unit,
  val onLogoWidthSelectionChanged: (LogoWidthType) -> Unit,
  // Whether the logo width selector can be shown.
  val canShowLogoWidthSelection: Boolean
) : LayerRendering
