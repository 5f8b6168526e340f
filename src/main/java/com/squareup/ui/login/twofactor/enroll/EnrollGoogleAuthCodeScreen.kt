/*
 * Renders the two-factor enrollment page that shows an authenticator key as a Mosaic-backed
 * Workflow screen. The data class carries everything the view needs: the key text, the account
 * details, a toast flag and the callbacks for user actions. The view factory reads these fields to
 * lay out a title, a subtitle with a learn-more link, the copyable key, an account hint and a
 * continue button. The screen keeps no state of its own, so every change, including hiding the
 * toast, comes from a new instance supplied by the caller.
 */
package com.squareup.ui.login.twofactor.enroll

import android.content.Context
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.login.common.copyLabel
import com.squareup.ui.login.common.pageLayout
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.components.toasts.ToastType
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketToast
import com.squareup.ui.market.ui.mosaic.toastStyle
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/** Screen displaying the Google Authenticator code key. */
data class EnrollGoogleAuthCodeScreen(
  val googleAuthTwoFactorDetails: TwoFactorDetails,
  val formattedAuthKey: String,
  val showToast: Boolean,
  val onToastDismissed: () -> Unit,
  val onCopyPressed: (context: Context) -> Unit,
  val onNextPressed: () -> Unit,
  val onBackPressed: () -> Unit
) : LayerRendering, AndroidViewRendering<EnrollGoogleAuthCodeScreen> {

  /**
   * Binds this screen class to the Mosaic binding root and the Noho theme; the trailing block
   * builds the page from the current field values.
   */
  override val viewFactory: ViewFactory<EnrollGoogleAuthCodeScreen> = MosaicViewFactoryImpl(
      EnrollGoogleAuthCodeScreen::class,
      com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root,
      com.squareup.noho.R.style.Theme_Noho
  ) {
    // System back and the page's own back control both go to the same onBackPressed callback, so
    // they behave identically.
    backHandler = { onBackPressed() }

    pageLayout(
        title = string(R.string.two_factor_enroll_google_auth_code_title_v2),
        onBackPressed = onBackPressed,
        pageActionsBlock = {
          marketButton(
              text = string(R.string.sign_in_continue),
              style = buttonStyle(Button.Rank.PRIMARY),
              onClick = onNextPressed
          ) {
            id = R.id.reset_password_send_instructions_button
          }
        },
        marketToastBlock = if (showToast) {
          {
            // This lambda exists only when showToast is true; passing null instead leaves the page
            // without a toast.
            marketToast(
                style = toastStyle(ToastType.SUCCESS)
            ) {
              text = string(R.string.two_factor_enroll_google_auth_code_toast)
              // Dismissing only reports back; the toast stays until a new screen arrives with
              // showToast set to false.
              onDismiss = onToastDismissed
            }
          }
        } else null
    ) { stylesheet ->
      marketLabel(
          text = PhraseModel(R.string.two_factor_enroll_google_auth_code_subtitle_v2)
              .with(
                  "learn_more_link",
                  LinkSpanModel(
                      R.string.learn_more_link,
                      com.squareup.ui.login.R.string.two_factor_auth_url,
                      com.squareup.marketcolormigration.R.color.market_color_migration_emphasis_fill
                  )
              ),
          style = labelStyle(MarketLabelType.PARAGRAPH_30)
      )

      // Equal spacing above and below sets the key apart from the surrounding text.
      spacing(stylesheet.spacings.spacing200)

      // The click's Context is forwarded unchanged, since the copy callback takes a Context
      // argument.
      copyLabel(
          text = string(formattedAuthKey),
          onClick = { context ->
            onCopyPressed(context)
          }
      )

      spacing(stylesheet.spacings.spacing200)

      // The hint's account_name placeholder is filled from the Google Authenticator part of the
      // two-factor details.
      marketLabel(
          text = PhraseModel(R.string.two_factor_enroll_google_auth_code_hint_v2)
              .with("account_name", googleAuthTwoFactorDetails.googleauth.account_name),
          style = labelStyle(MarketLabelType.PARAGRAPH_20)
      )
    }
  }
}
