/*
 * Builds a tappable rounded box with a light fill that shows the given text on one side and a
 * "copy" label on the other. Tapping anywhere on the box goes through a debounced listener, which
 * passes the tapped view's Context to onClick. The Market stylesheet from locals supplies the fill
 * color, corner radius, insets and the button look of the copy label.
 */
package com.squareup.ui.login.common

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.ButtonStyleInputs
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.fixedColor
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.drawables.rectangle

public fun <P> UiModelContext<P>.copyLabel(
  text: TextModel<CharSequence>,
  onClick: (Context) -> Unit,
) {
  // A single stylesheet lookup feeds the background fill, corner radius and inset sizes below.
  val marketStylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)

  blueprint(
    style = BlueprintStyle(
      background = DrawableModels.drawable {
        rectangle(
          fillColor = fixedColor(marketStylesheet.colors.fill40.hex),
          cornerRadius = marketStylesheet.spacings.spacing100,
        )
      }
    )
  ) {
    customOnce {
      // The listener is set on the blueprint's own view rather than on either label, so a tap
      // anywhere on the box triggers it.
      setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            // The cast assumes the clicked view is a ConstraintLayout; any other view type would
            // throw ClassCastException here.
            onClick.invoke((view as ConstraintLayout).context)
          }
        }
      )
    }

    // The same spacing200 value is passed for both inset arguments.
    inset(marketStylesheet.spacings.spacing200, marketStylesheet.spacings.spacing200) {
      horizontal {
        // Extending the text block lets it take the spare width, which keeps the copy label at the
        // end of the row.
        extend {
          center(type = CenterBlock.Type.VERTICALLY) {
            marketLabel(
              text = text,
              style = labelStyle(MarketLabelType.EMPHASIS_30)
            )
          }
        }

        val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
        // Label styled like a medium tertiary button.
        marketLabel {
          this.text = string(R.string.two_factor_enroll_google_auth_code_copy)
          // The style is looked up by size, rank and variant to match a medium tertiary normal
          // button.
          val buttonStyle = stylesheet.buttonStyles[
            ButtonStyleInputs(
              size = Button.Size.MEDIUM,
              rank = Button.Rank.TERTIARY,
              variant = Button.Variant.NORMAL
            )
          ]
          // Only the text appearance and colors are taken from the button style; the rest of the
          // label's existing style is kept.
          this.style = this.style.copy(buttonStyle.label, buttonStyle.labelColors)
        }
      }
    }
  }
}
