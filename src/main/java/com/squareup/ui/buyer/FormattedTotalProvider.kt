package com.squareup.ui.buyer

import com.squareup.ui.model.resources.TextModel

/** The formatted total of the sale being paid. */
interface FormattedTotalProvider {
  fun getFormattedTotalAmount(): TextModel<CharSequence>
}
