/*
 * Renders the QR-code step of Google Authenticator enrollment as a Mosaic view built from an
 * immutable rendering. While building the view it reports the QR size, Square logo colour and
 * connected-dots style through onQrCodePropertiesResolved. The caller can then produce the bitmap
 * and supply it as qrCodeImage. Until a bitmap arrives, a placeholder rectangle stands where the
 * code will be. Continue, "can't scan" and back, including the system back gesture, go straight to
 * the supplied callbacks.
 */
package com.squareup.ui.login.twofactor.enroll

import android.graphics.Bitmap
import com.squareup.mosaic.drawables.bitmap
import com.squareup.qrcodegenerator.DataBitsAppearance
import com.squareup.qrcodegenerator.QrCodeProperties
import com.squareup.qrcodegenerator.custom.graphics.logo.SquareLogo
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.login.common.pageLayout
import com.squareup.ui.login.common.shadow
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.standardMarketTheme
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * A null qrCodeImage means the code is not ready yet; a null onQrCodePropertiesResolved means
 * nothing is told the properties.
 */
internal data class EnrollGoogleAuthQrScreen(
  val qrCodeImage: Bitmap?,
  val onQrCodePropertiesResolved: ((QrCodeProperties) -> Unit)?,
  val onEnterManuallyPressed: () -> Unit,
  val onNextPressed: () -> Unit,
  val onBackPressed: () -> Unit,
) : LayerRendering, AndroidViewRendering<EnrollGoogleAuthQrScreen> {

  /**
   * Binds this rendering type to the Mosaic root view id and builds its content under the Noho
   * theme.
   */
  override val viewFactory: ViewFactory<EnrollGoogleAuthQrScreen> = MosaicViewFactoryImpl<EnrollGoogleAuthQrScreen>(
    EnrollGoogleAuthQrScreen::class,
    com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root,
    com.squareup.noho.R.style.Theme_Noho,
  ) {
    // System back uses the same callback as the page's back control.
    backHandler = { onBackPressed() }

    // Converts the size from a dimension resource to pixels using the root view's context, then to
    // UInt, so the generated bitmap fits the image slot.
    onQrCodePropertiesResolved?.invoke(
      QrCodeProperties(
        size = dimen(R.dimen.two_factor_google_auth_qr_code_size_v2).toSize(root.context).toUInt(),
        logo = SquareLogo(standardMarketTheme.lightThemeColors.coreEmphasisFillColor.toInt()),
        dataBitsAppearance = DataBitsAppearance.CONNECTED,
      )
    )

    // The Continue button sits in the page actions area; the trailing block lays out the body
    // using the page stylesheet's spacings.
    pageLayout(
      title = string(R.string.two_factor_enroll_google_auth_qr_title),
      onBackPressed = onBackPressed,
      pageActionsBlock = {
        marketButton(
          text = string(R.string.sign_in_continue),
          style = buttonStyle(Button.Rank.PRIMARY),
          onClick = onNextPressed,
        ) {
          id = R.id.reset_password_send_instructions_button
        }
      }
    ) { stylesheet ->
      marketLabel(
        text = PhraseModel(R.string.two_factor_enroll_google_auth_qr_subtitle_v2).with(
          "learn_more_link",
          LinkSpanModel(
            spannedStringResId = R.string.learn_more_link,
            urlStringResId = com.squareup.ui.login.R.string.two_factor_auth_url,
            actionColorId = com.squareup.marketcolormigration.R.color.market_color_migration_emphasis_fill
          )
        ),
        style = labelStyle(MarketLabelType.PARAGRAPH_30),
      )

      spacing(stylesheet.spacings.spacing200)

      center {
        shadow {
          inset(stylesheet.spacings.spacing400, stylesheet.spacings.spacing400) {
            // Wrapped in a shadow and a spacing400 inset on both axes, centred horizontally.
            image {
              id = R.id.qr_code
              // The rectangle holds the slot while the bitmap is missing.
              if (qrCodeImage != null) {
                bitmap(qrCodeImage)
              } else {
                rectangle {}
              }
            }
          }
        }
      }

      spacing(stylesheet.spacings.spacing200)

      // Lets users who cannot scan switch to entering the key manually.
      center {
        marketButton(
          text = string(R.string.two_factor_enroll_google_auth_qr_cant_scan_qr_code),
          style = buttonStyle(Button.Rank.TERTIARY),
          onClick = onEnterManuallyPressed,
        )
      }
    }
  }
}
