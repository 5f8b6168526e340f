package com.squareup.buyer.language

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/**
 * Provide a selection of common spoken languages in addition to English,
 * in the context of supporting screen content that's intended to be read by a buyer.
 */
data class BuyerLanguageScreen(
  val title: TextModel<CharSequence>,
  val englishDisplay: LocaleAndDisplayText,
  val frenchDisplay: LocaleAndDisplayText,
  val spanishDisplay: LocaleAndDisplayText,
  val japaneseDisplay: LocaleAndDisplayText,
  val onLocaleSelected: (Locale) -> Unit,
  val goBack: () -> Unit
) : LayerRendering
