package com.squareup.sdk.reader2.payment.ui

import com.squareup.text.LocaleTextModel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/** A card's brand and last four digits, such as "Visa 1111", in the buyer's locale. */
internal fun formattedBrandAndLast4(
  brand: String,
  last4: String,
  locale: Locale
): TextModel<CharSequence> = LocaleTextModel(
  locale,
  PhraseModel(R.string.sqrsdk2_brand_with_last_four)
    .with("brand", brand)
    .with("last_four", last4)
)
