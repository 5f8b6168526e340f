/*
 * Adds one Market label to a Mosaic UI context that shows the supplied terms text, styled with the
 * EMPHASIS_30 label type and the theme's text30 color.
 */
package com.squareup.onboardingv2.accountcreation

import android.text.method.LinkMovementMethod
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

fun UiModelContext<*>.recaptchaTerms(recaptchaTermsText: TextModel<CharSequence>) {
  // The stylesheet comes from the context's Market locals, so the color follows whichever theme
  // the surrounding UI provides.
  val stylesheet: MarketStylesheet =
    locals[marketContextKey].stylesheet()
  // Copying the style keeps its other settings and replaces only the colors.
  marketLabel(
    style =
      labelStyle(MarketLabelType.EMPHASIS_30)
        .copy(
          colors =
            MarketStateColors(
              stylesheet.colors.text30
            )
        )
  ) {
    text = recaptchaTermsText
    // Make links in the terms text clickable.
    custom {
      movementMethod = LinkMovementMethod.getInstance()
    }
  }
}
