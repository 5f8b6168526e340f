package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.Card
import com.squareup.CountryCode
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Rendering data object for manual card entry screen.
 *
 * @param title The title of the card entry screen as a text model. Will be formatted with the
 *   total amount due.
 * @param hint The text to display when the user cannot use an external device to process the card
 * @param linkSpanData [LinkSpanData] containing message to be displayed on the card entry screen
 * @param countryCode The merchant's country
 * @param showPostalCode Whether or not to show the postal code entry when taking cnp payment
 * @param onChargeClicked Called when the user clicks the pay button
 * @param onBack Called when the user wants to cancel cnp and go back
 */
data class ManualCardEntryScreen(
  val title: TextModel<CharSequence>,
  val hint: TextModel<CharSequence>,
  val linkSpanData: TextModel<CharSequence>,
  val countryCode: CountryCode,
  val showPostalCode: Boolean,
  val onChargeClicked: (Card) -> Unit,
  val onBack: () -> Unit
) : LayerRendering
