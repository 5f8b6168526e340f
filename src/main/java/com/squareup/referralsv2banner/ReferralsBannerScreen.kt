/*
 * Renders a dismissible referral banner as a Workflow rendering whose view is built from Mosaic
 * blueprints under the Market theme. The screen holds two callbacks and a visibility flag, and its
 * view factory lays out a rounded card with an image row and a close icon, then a heading, body
 * text and a send-referral button. The close icon calls onClose and the button calls
 * onGoToReferral, while isVisible only switches the card between visible and gone.
 */
package com.squareup.referralsv2banner

import android.graphics.Color
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.referralsv2banner.impl.R
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.components.properties.IconButton
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.mosaic.iconButtonStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.noho.R as NohoR
import com.squareup.vectoricons.R as VectorIconsR
import com.squareup.workflow.pos.mosaic.R as MosaicR

/**
 * As a data class, equality includes the two lambdas, which compare by identity, so renderings
 * built with fresh lambdas are never equal even when isVisible matches.
 */
internal data class ReferralsBannerScreen(
  val onClose: () -> Unit,
  val onGoToReferral: () -> Unit,
  val isVisible: Boolean,
) : AndroidViewRendering<ReferralsBannerScreen> {
  /**
   * This is a getter, so every read builds a new MosaicViewFactoryImpl bound to the mosaic root id
   * and the Noho theme.
   */
  override val viewFactory: ViewFactory<ReferralsBannerScreen>
    get() = MosaicViewFactoryImpl(
      ReferralsBannerScreen::class,
      MosaicR.id.mosaic_binding_root,
      NohoR.style.Theme_Noho
    ) { _ ->
      marketTheme {
        // The stylesheet is read once from the Market theme context and is used later for the
        // header's HEADING_20 text style.
        val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
        blueprint {
          extendVertically = false
          inset {
            verticalInset = dimen(R.dimen.referrals_banner_padding)
            horizontalInset = dimen(R.dimen.referrals_banner_padding)
            // The inner blueprint is the visible card, and its background is a rectangle with 6dp
            // corners. Color.parseColor reads the #AARRGGBB form, so the first pair after the hash
            // is alpha.
            blueprint(
              style = BlueprintStyle(background = DrawableModels.drawable {
                rectangle {
                  color = FixedColorModel(Color.parseColor("#08000000"))
                  cornerRadius = 6.dp
                }
              })
            ) {
              id = R.id.referrals_v2_cross_sell_banner
              extendVertically = false
              custom {
                // Visibility is applied to the card's own view, so the outer padding inset stays
                // in the layout even when isVisible is false.
                setVisibleOrGone(isVisible)
              }
              vertical {
                horizontal {
                  spacing(dimen(R.dimen.referrals_banner_empty_column_spacing))
                  // The image column sits inside extend, so it takes the row's remaining width and
                  // the close button that follows stays at the row's end.
                  extend {
                    vertical {
                      spacing(dimen(R.dimen.referrals_banner_image_top_spacing))
                      add(
                        ImageUiModel(createParams()).apply {
                          id = R.id.referrals_v2_banner_image
                          simple(R.drawable.referral_banner_hand)
                        }
                      )
                      spacing(dimen(R.dimen.referrals_banner_image_bottom_spacing))
                    }
                  }
                  inset(
                    4.dp,
                    3.dp
                  ) {
                    // The default icon-button style is copied with a plain RectangleStyle stroke,
                    // and onClose is passed straight through as the click handler.
                    marketIconButton(
                      drawable = DrawableModels.drawable {
                        simple(VectorIconsR.drawable.icon_x)
                      },
                      style = iconButtonStyle(IconButton.Size.MEDIUM).copy(stroke = RectangleStyle()),
                      onClick = onClose
                    ) {
                      id = R.id.referrals_v2_button_close
                    }
                  }
                }
                inset(
                  dimen(R.dimen.referrals_banner_horizontal_padding),
                  dimen(R.dimen.referrals_banner_vertical_padding)
                ) {
                  vertical {
                    // The header is wrapped in center, while the body label below centers its text
                    // through its style instead.
                    center {
                      marketLabel {
                        id = R.id.referrals_v2_banner_header
                        style = stylesheet.textStyles[MarketLabelType.HEADING_20]
                        text = string(R.string.referrals_banner_get_free_processing)
                      }
                    }
                    spacing(dimen(R.dimen.referrals_banner_header_bottom_spacing))
                    marketLabel {
                      id = R.id.referrals_v2_banner_text
                      // The right-hand style is the label's current default, so only the alignment
                      // changes and the type styling is kept.
                      style = style.copy(textAlignment = MarketTextAlignment.Center)
                      text = string(R.string.referrals_banner_know_someone_referral_text)
                    }
                    spacing(dimen(R.dimen.referrals_banner_text_bottom_spacing))
                    marketButton(
                      text = string(R.string.referrals_banner_send_referral)
                    ) {
                      id = R.id.referrals_v2_button_send_referral
                      // The primary button forwards taps directly to onGoToReferral with no extra
                      // handling.
                      onClick = onGoToReferral
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
}
