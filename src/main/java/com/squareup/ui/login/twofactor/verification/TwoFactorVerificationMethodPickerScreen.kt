/*
 * Shows the available two-factor methods as a tappable list and reports the chosen one through
 * onMethodPicked. The screen's viewFactory builds a titled Mosaic page and wraps each
 * TwoFactorDetails in a TwoFactorMethodRow whose onClick captures that detail. It then hands the
 * rows to a recycler. The shared recyclerConfig draws each row as a choice block, picking SMS or
 * authenticator content from whichever field is set.
 */
package com.squareup.ui.login.twofactor.verification

import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.toDataSource
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.login.common.pageLayout
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.noho.R as NohoR
import com.squareup.ui.login.impl.market.R as LoginR
import com.squareup.workflow.pos.mosaic.R as MosaicR
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.ui.login.common.choiceBlock
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.core.SimpleDrawableModel
import com.squareup.util.toStringTextModel
import com.squareup.vectoricons.R as VectorIconsR

/**
 * Asks the user to pick a two-factor verification method through a list
 */
internal data class TwoFactorVerificationMethodPickerScreen(
  val twoFactorDetails: List<TwoFactorDetails>,
  val onMethodPicked: (TwoFactorDetails) -> Unit,
  val onBackPressed: () -> Unit
) : LayerRendering, AndroidViewRendering<TwoFactorVerificationMethodPickerScreen> {

  /**
   * Both the system back handler and the page's back control call onBackPressed, so either route
   * leaves the screen the same way.
   */
  override val viewFactory: ViewFactory<TwoFactorVerificationMethodPickerScreen> =
    MosaicViewFactoryImpl(
        TwoFactorVerificationMethodPickerScreen::class, MosaicR.id.mosaic_binding_root, NohoR.style.Theme_Noho
    ) { _ ->
      setBackHandler(onBackPressed)

      pageLayout(
          title = string(LoginR.string.two_factor_verification_method_picker_title),
          onBackPressed = onBackPressed
      ) {
        blueprint {
          vertical {
            // sortedBy with a Boolean key is stable and orders false before true, so only the
            // position of googleauth entries changes. For example, [sms A, googleauth B, sms C]
            // becomes [B, A, C].
            add(RecyclerUiModel<_, TwoFactorMethodRow>(createParams()).locals(locals).apply {
              config = recyclerConfig

              // Google Authenticator methods are listed first.
              data = twoFactorDetails
                  .sortedBy { it.googleauth == null }
                  .map { twoFactorDetail ->
                    TwoFactorMethodRow(
                        twoFactorDetail,
                        onClick = { onMethodPicked(twoFactorDetail) }
                    )
                  }
                  .toDataSource()
            })
          }
        }
      }
    }
}

// One choice row per available two-factor method (SMS or authenticator app).
private val recyclerConfig: Recycler.Config<TwoFactorMethodRow>.() -> Unit = {
  mosaicRow<TwoFactorMethodRow, TwoFactorMethodRow> { _, model ->
    val stylesheet = locals[marketContextKey].stylesheet<MarketStylesheet>()
    blueprint {
      vertical {
        // SMS is tested first, so a detail carrying both sms and googleauth is shown as an SMS
        // choice. A detail with neither field adds no choice block to its row.
        if (model.twoFactorDetails.sms != null) {
          // The detail's description is used when present, and the raw sms phone otherwise. That
          // text fills the phone_number key of the format string.
          val formattedPhoneNumber =
            model.twoFactorDetails.description ?: model.twoFactorDetails.sms.phone
          choiceBlock(
              PhraseModel(R.string.two_factor_verification_method_picker_sms_format)
                  .with("phone_number", formattedPhoneNumber)
                  .toStringTextModel(),
              SimpleDrawableModel(VectorIconsR.drawable.misc_speech_bubbles_40),
              onClick = model.onClick
          )
        } else if (model.twoFactorDetails.googleauth != null) {
          // Authenticator rows use a fixed title string, so nothing from the individual detail
          // appears in the text.
          choiceBlock(
              title = string(R.string.two_factor_verification_method_picker_google_title),
              icon = SimpleDrawableModel(VectorIconsR.drawable.device_iphone_checkmark_40),
              onClick = model.onClick
          )
        }
      }
    }
  }
}
