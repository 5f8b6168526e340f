package com.squareup.ui.login.twofactor.verification

import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.login.common.choiceBlock
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.core.SimpleDrawableModel
import com.squareup.ui.mosaic.core.string
import com.squareup.util.toStringTextModel
import com.squareup.vectoricons.R as VectorIconsR

// One choice row per available two-factor method (SMS or authenticator app).
private val recyclerConfig: Recycler.Config<TwoFactorMethodRow>.() -> Unit = {
  mosaicRow<TwoFactorMethodRow> { _, model ->
    val stylesheet = locals[marketContextKey].stylesheet<MarketStylesheet>()
    blueprint {
      vertical {
        // SMS is checked first, so details carrying both methods render as an SMS row, and details
        // with neither leave the row empty.
        if (model.twoFactorDetails.sms != null) {
          // The server-provided description is preferred; the raw phone number is shown only when
          // description is null.
          val formattedPhoneNumber =
            model.twoFactorDetails.description ?: model.twoFactorDetails.sms.phone
          choiceBlock(
              PhraseModel(R.string.two_factor_verification_method_picker_sms_format)
                  .with("phone_number", formattedPhoneNumber)
                  .toStringTextModel(),
              SimpleDrawableModel(VectorIconsR.drawable.misc_speech_bubbles_40),
              onClicked = model.onClick
          )
        } else if (model.twoFactorDetails.googleauth != null) {
          choiceBlock(
              title = string(R.string.two_factor_verification_method_picker_google_title),
              glyphModel = SimpleDrawableModel(VectorIconsR.drawable.device_iphone_checkmark_40),
              onClicked = model.onClick
          )
        }
      }
    }
  }
}
