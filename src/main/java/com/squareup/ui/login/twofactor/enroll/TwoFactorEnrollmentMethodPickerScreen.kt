/*
 * Shows the two-factor enrollment choice: the user picks either SMS or an authenticator app, or
 * goes back. The screen holds no state, only three callbacks. Its view factory builds a Mosaic
 * page in a fixed top-to-bottom order: a subtitle paragraph with an inline link, a hint heading,
 * and then two choice blocks. Each block, like both back paths, does nothing but invoke the
 * matching callback, so all behavior lives in whoever supplies the lambdas.
 */
package com.squareup.ui.login.twofactor.enroll

import com.squareup.marketcolormigration.R as MarketColorsR
import com.squareup.noho.R as NohoR
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.login.R as LibR
import com.squareup.ui.login.common.choiceBlock
import com.squareup.ui.login.common.pageLayout
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.core.SimpleDrawableModel
import com.squareup.ui.mosaic.core.string
import com.squareup.vectoricons.R as VectorIconsR
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow.pos.mosaic.R as MosaicR
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * Being a data class with lambda fields, two instances are equal only when they hold the same
 * lambda objects.
 */
data class TwoFactorEnrollmentMethodPickerScreen(
    val onGoogleAuthSelected: () -> Unit,
    val onSmsSelected: () -> Unit,
    val onBackPressed: () -> Unit
) : LayerRendering,
  AndroidViewRendering<TwoFactorEnrollmentMethodPickerScreen> {
  /**
   * The builder ignores its argument (`_`) and reads the callbacks from this instance's
   * properties, so each screen instance binds its own callbacks into the view it builds.
   */
  override val viewFactory: ViewFactory<TwoFactorEnrollmentMethodPickerScreen> =
    MosaicViewFactoryImpl<TwoFactorEnrollmentMethodPickerScreen>(
        type = TwoFactorEnrollmentMethodPickerScreen::class,
        rootId = MosaicR.id.mosaic_binding_root,
        themeResId = NohoR.style.Theme_Noho
    ) { _ ->
      setBackHandler { onBackPressed() }

      // In the subtitle, the phrase's learn_more_link placeholder is filled with a link span that
      // combines the learn-more text, the two-factor URL resource and the emphasis color.
      pageLayout(
          title = string(R.string.two_factor_enroll_method_title),
          onBackPressed = onBackPressed
      ) { stylesheet ->
        marketLabel(
            text = PhraseModel(R.string.two_factor_enroll_method_subtitle)
                .with(
                    "learn_more_link",
                    LinkSpanModel(
                        R.string.learn_more_link,
                        LibR.string.two_factor_auth_url,
                        MarketColorsR.color.market_color_migration_emphasis_fill
                    )
                ),
            style = labelStyle(MarketLabelType.PARAGRAPH_30)
        )
        // The spacing value comes from the stylesheet passed in by pageLayout, so it follows the
        // page theme instead of a fixed size.
        spacing(stylesheet.spacings.spacing200)
        marketLabel(
            text = string(R.string.two_factor_enroll_method_hint),
            style = labelStyle(MarketLabelType.HEADING_10)
        )
        spacing(stylesheet.spacings.spacing200)

        // SMS is listed first; a tap calls onSmsSelected directly.
        choiceBlock(
            title = string(R.string.two_factor_enroll_method_sms_title),
            icon = SimpleDrawableModel(VectorIconsR.drawable.misc_speech_bubbles_40),
            subtitle = string(R.string.two_factor_enroll_method_sms_subtitle),
            onClick = onSmsSelected
        )
        // The authenticator-app block is the one wired to onGoogleAuthSelected.
        choiceBlock(
            title = string(R.string.two_factor_enroll_method_authentication_app_title),
            icon = SimpleDrawableModel(VectorIconsR.drawable.device_iphone_checkmark_40),
            subtitle = string(R.string.two_factor_enroll_method_authentication_app_subtitle),
            onClick = onGoogleAuthSelected
        )
      }
    }
}
