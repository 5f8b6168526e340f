package com.squareup.checkoutflow.core.complete

import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/**
 * What the checkout complete screen shows once the receipt is chosen: the action bar's texts, the
 * glyph's title and detail, and which buttons it offers. It closes by itself after
 * [autoCompleteTimeout] ms, or the default when null.
 */
data class CheckoutCompleteProps(
  val buyerLocale: Locale,
  val actionBarData: ActionBarData,
  val glyphData: GlyphData,
  val autoCompleteTimeout: Long?,
  val isPaymentComplete: Boolean,
  val showCustomerButton: Boolean,
  val hasCustomerForPayment: Boolean,
  val showAddCardButton: Boolean,
  val canClickAnywhereToContinue: Boolean
) {
  data class ActionBarData(
    val title: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>,
    val displayName: TextModel<CharSequence>?
  )

  /** The line under the check mark, and an optional one below it. */
  data class GlyphData(
    val title: TextModel<CharSequence>,
    val detail: TextModel<CharSequence>?
  )
}
