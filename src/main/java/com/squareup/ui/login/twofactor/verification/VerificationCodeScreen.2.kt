package com.squareup.ui.login.twofactor.verification

import android.text.method.LinkMovementMethod
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.string
import com.squareup.marketcolormigration.R as MarketColorMigrationR

/**
 * Renders the SMS subtitle as a paragraph that names the phone number and embeds a resend link.
 */
internal fun <P> UiModelContext<P>.smsSubtitle(
  configuration: VerificationCodeConfiguration.Sms,
) {
  // A non-null description is shown instead of the raw phone number from the SMS details.
  val phoneNumber = configuration.smsTwoFactorDetails.description
    ?: configuration.smsTwoFactorDetails.sms.phone
  blueprint {
    vertical {
      // While a resend is pending the link is shown but does nothing when tapped.
      val resendLink = if (configuration.resendCodeEnabled) {
        ClickableTextModel(
          string(R.string.two_factor_verification_resend_code),
          configuration.onResendCodePressed,
          MarketColorMigrationR.color.market_color_migration_emphasis_fill,
        )
      } else {
        ClickableTextModel(string(R.string.two_factor_verification_resend_code_pending)) { }
      }
      marketLabel(
        PhraseModel(R.string.two_factor_verification_sms_subtitle_v2).with(
          "phone_number",
          phoneNumber,
        ).with(
          "resend_code",
          resendLink,
        ),
        style = labelStyle(MarketLabelType.PARAGRAPH_30),
      ) {
        // Without LinkMovementMethod, the TextView would not pass taps to the clickable resend
        // span inside the label text.
        customOnce { movementMethod = LinkMovementMethod.getInstance() }
        id = R.id.two_factor_verification_subtitle
      }
    }
  }
}
