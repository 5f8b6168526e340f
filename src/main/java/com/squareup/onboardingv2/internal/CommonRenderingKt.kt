/*
 * Shared building blocks for onboarding screens, written as extensions on Mosaic UI-model and
 * Blueprint builder scopes that add Market components to whatever screen is being built. The
 * helpers cover button footers, a header with a back arrow, headings and descriptions, text and
 * select fields with a message area below them, a modal picker with search, a divider, and
 * selectable card, checkbox and radio rows. Nothing is stored between calls: each helper works
 * only from its parameters and, for the row styles, the Market stylesheet found in the scope's
 * locals. The receiver type decides where the components land, so each helper can only be called
 * inside the matching builder scope.
 */
package com.squareup.onboardingv2.internal

import android.view.View
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.forActionCardRow
import com.squareup.ui.market.ui.mosaic.actionCard
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketCheckbox
import com.squareup.ui.market.ui.mosaic.marketDivider
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.marketRadio
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupDistribution
import com.squareup.ui.market.ui.mosaic.buttongroup.marketButtonGroup
import com.squareup.ui.market.ui.mosaic.field.MarketFieldAccessories
import com.squareup.ui.market.ui.mosaic.field.MarketSelectField
import com.squareup.ui.market.ui.mosaic.field.MarketTextField
import com.squareup.ui.market.ui.mosaic.field.marketFieldAccessories
import com.squareup.ui.market.ui.mosaic.field.marketSelectField
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.vectoricons.R as VectorIconsR

/**
 * Adds a two-button group with Fill distribution; the caller supplies string resources and click
 * handlers, and the helper picks the ranks.
 */
fun <P> UiModelContext<P>.twoButtonFooter(
  @StringRes primaryStringResource: Int,
  @StringRes secondaryStringResource: Int,
  onPrimaryClick: () -> Unit,
  onSecondaryClick: () -> Unit
) {
  marketButtonGroup(MarketButtonGroupDistribution.Fill) {
    // The secondary button is declared before the primary, so it comes first in the group's order.
    marketButton(style = buttonStyle(Button.Rank.SECONDARY)) {
      label = string(secondaryStringResource)
      onClick = onSecondaryClick
    }
    marketButton(style = buttonStyle(Button.Rank.PRIMARY)) {
      label = string(primaryStringResource)
      onClick = onPrimaryClick
    }
  }
}

/**
 * Adds a single primary button that always carries R.id.onboarding_primary_button, so every screen
 * using this footer exposes the same view id.
 */
fun <P> UiModelContext<P>.buttonFooter(
  @StringRes stringResource: Int,
  onClick: () -> Unit
) {
  marketButton(style = buttonStyle(Button.Rank.PRIMARY)) {
    id = R.id.onboarding_primary_button
    label = string(stringResource)
    // `this.` is required because the onClick parameter shadows the button's onClick property.
    this.onClick = onClick
  }
}

/**
 * Adds the fixed "information secured" paragraph inside its own horizontal block.
 */
fun <P> VerticalBlock<P>.informationIsSecured() {
  horizontal {
    marketLabel(style = labelStyle(MarketLabelType.PARAGRAPH_20)) {
      text = string(R.string.information_secured_footer)
    }
  }
}

/**
 * The back arrow is always shown; both handlers default to no-ops, so a header built without
 * arguments shows only an arrow that does nothing.
 */
fun UiModelContext<*>.onboardingHeader(
  actionButtonText: TextModel<CharSequence>? = null,
  onBackClick: () -> Unit = {},
  onActionClick: () -> Unit = {}
) {
  marketHeader {
    navIconButton {
      marketIconButton(DrawableModels.drawable { simple(VectorIconsR.drawable.icon_arrow_left) }) {
        onClick = onBackClick
      }
    }
    // The action button is only shown when it has a label.
    actionButtonText?.let { text ->
      actionButtonGroup {
        marketButton {
          label = text
          onClick = onActionClick
        }
      }
    }
  }
}

fun UiModelContext<*>.pageHeading(
  textModel: TextModel<CharSequence>
) {
  marketLabel(style = labelStyle(MarketLabelType.HEADING_30)) {
    text = textModel
  }
}

/**
 * Adds medium onboarding spacing before a default-styled label, which stands in for the gap a
 * heading would normally leave.
 */
fun VerticalBlock<*>.headinglessDescription(
  textModel: TextModel<CharSequence>
) {
  spacing(ResourceDimen(R.dimen.onboarding_spacing_medium))
  marketLabel {
    text = textModel
  }
}

/**
 * Adds a labelled text field with a message area stacked under it in a vertical block; the error
 * text comes from the same state object that drives the field.
 */
fun <P> LinearBlock<P, *>.validatedTextField(
  @StringRes headerResource: Int,
  validatedTextFieldState: MarketValidatedFieldState,
  @IdRes textFieldId: Int = 0,
  textFormatter: MarketTextFormatter? = null,
  customOnceBlock: EditText.() -> Unit = { },
  addOnsBlock: MarketTextField.AddOns.() -> Unit = { },
  additionalMessagesConfig: MarketFieldAccessories.Model<*>.() -> Unit = { },
  shouldStartFocusedIfPossible: Boolean = false,
  @StringRes hint: Int? = null
) {
  vertical {
    marketTextField {
      // An id of 0 is treated as "no id", so the field keeps whatever id it would otherwise have.
      if (textFieldId != 0) id = textFieldId
      label = string(headerResource)
      hint?.let { placeholder = string(it) }
      state = validatedTextFieldState
      formatter = textFormatter
      addOns(addOnsBlock)
      // The focus request runs before the caller's EditText block, so that block can still change
      // focus or other view settings.
      customOnce {
        if (shouldStartFocusedIfPossible) requestFocus()
        customOnceBlock()
      }
    }
    marketFieldAccessories {
      // A null error message leaves the accessory's error unset rather than clearing it.
      validatedTextFieldState.errorMessage?.let { errorMessage = it }
      // Runs after the error is copied in, so the caller's config can override or add to it.
      additionalMessagesConfig()
    }
  }
}

// True when the screen is at least as tall as the given threshold in pixels.
private fun View.canStartFocused(heightThreshold: Float): Boolean =
  resources.displayMetrics.heightPixels >= heightThreshold

/**
 * Mirrors validatedTextField for a select field; here the error is passed in separately instead of
 * being read from field state.
 */
fun <P> LinearBlock<P, *>.selectField(
  @StringRes headerResource: Int,
  selectedText: String?,
  isExpanded: Boolean,
  errorMessage: TextModel<String>?,
  onClick: () -> Unit = { },
  additionalConfig: MarketSelectField.Model<*>.() -> Unit = { }
) {
  vertical {
    // A null selectedText becomes an empty text model, and the error flag is derived from
    // errorMessage, e.g. passing "Required" turns on error styling and shows "Required" below.
    marketSelectField(
        string(headerResource),
        selectedText?.let { string(it) } ?: TextModel.empty,
        isExpanded,
        errorMessage != null,
        onClick = onClick
    ) {
      additionalConfig()
    }
    marketFieldAccessories {
      errorMessage?.let { error -> this.errorMessage = error }
    }
  }
}

/**
 * The empty extend block after the content takes up the remaining width, which pushes the content
 * to the start edge.
 */
fun <P> BlueprintContext<P>.leftAligned(contentBlock: HorizontalBlock<P>.() -> Unit) {
  horizontal {
    contentBlock()
    extend { }
  }
}

/**
 * Builds a modal with a titled header whose back arrow calls onCancel, an unlabelled search field
 * bound to searchState, and then the caller's list content in that order.
 */
fun UiModelContext<*>.pickerPopover(
  titleTextModel: TextModel<CharSequence>,
  recyclerBlock: BlueprintContext<*>.() -> Unit,
  searchState: MarketValidatedFieldState,
  onCancel: () -> Unit
) {
  marketModalInset {
    blueprint {
      vertical {
        marketHeader {
          text = titleTextModel
          navIconButton {
            marketIconButton(DrawableModels.drawable { simple(VectorIconsR.drawable.icon_arrow_left) }) {
              onClick = onCancel
            }
          }
        }
        marketTextField {
          state = searchState
        }
        recyclerBlock()
      }
    }
  }
}

fun <P> BlueprintContext<P>.horizontalHairline() {
  model(false) {
    marketDivider()
  }
}

/**
 * Wraps a medium row in an action card; isSelected is given to both the card and the row so their
 * selected states match.
 */
fun <P> UiModelContext<P>.choiceBlock(
  isSelected: Boolean = false,
  onClick: () -> Unit,
  block: MarketRow.Model<*>.() -> Unit
) {
  actionCard(isSelected, onClick = onClick) {
    // The Market stylesheet comes from the scope's locals, so the styling follows the active
    // theme.
    val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
    val style = forActionCardRow(stylesheet.rowStyle[RowStyleInputs(Row.Size.MEDIUM)])
    // The elements style is taken from the plain medium row style, not from the action-card
    // variant built just above, and it replaces that variant's elements style below.
    val elementsStyle = stylesheet.rowStyle[RowStyleInputs(Row.Size.MEDIUM)].elementsStyle
    // Title uses EMPHASIS_30 and secondary text uses PARAGRAPH_20 with the text20 colour; the `!!`
    // lookups throw if the stylesheet lacks those entries. Row padding is set to zero on all four
    // sides.
    val choiceStyle = style.copy(
        elementsStyle = elementsStyle.copy(
            titleTextStyle = stylesheet.textStyles[MarketLabelType.EMPHASIS_30].textStyle!!,
            titleColor = stylesheet.textStyles[MarketLabelType.EMPHASIS_30].textColor!!,
            secondaryTextStyle = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].textStyle!!,
            secondaryTextColor = MarketStateColors(stylesheet.colors.text20)
        ),
        rowBlockStyle = style.rowBlockStyle.copy(
            padding = FourDimenModel.of(0.dp)
        )
    )
    marketRow {
      this.style = choiceStyle
      this.isSelected = isSelected
      block()
    }
  }
}

fun <P> UiModelContext<P>.choiceBlockCheckBox(
  title: TextModel<String>,
  secondaryText: TextModel<String>? = null,
  icon: DrawableModel,
  isChecked: Boolean,
  onClick: () -> Unit,
  block: MarketRow.Model<*>.() -> Unit = { }
) {
  // The row is wrapped in its own blueprint with wrapVertically set to false.
  blueprint(wrapVertically = false) {
    marketRow {
      this.title = title
      this.secondaryText = secondaryText
      leadingAccessory = MarketRow.LeadingAccessory.Icon(icon)
      // The checkbox and the row share one onClick, so tapping either one triggers the same
      // handler.
      trailingAccessory = MarketRow.TrailingAccessory.Custom {
        marketCheckbox {
          checked = isChecked
          this.onClick = onClick
        }
      }
      this.onClick = onClick
      // The caller's block runs last and can override any setting above, including onClick.
      block()
    }
  }
}

/**
 * Unlike the other choice rows, this one adds no card, no blueprint wrapper and no leading icon.
 */
fun <P> UiModelContext<P>.choiceBlockRadio(
  title: TextModel<String>,
  secondaryText: TextModel<String>? = null,
  isSelected: Boolean,
  onClick: () -> Unit,
  block: MarketRow.Model<*>.() -> Unit = { }
) {
  val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
  marketRow {
    this.title = title
    this.secondaryText = secondaryText
    trailingAccessory = MarketRow.TrailingAccessory.Custom {
      marketRadio {
        selected = isSelected
        this.onClick = onClick
      }
    }
    this.onClick = onClick
    // The row's current style is adapted: title and secondary text get EMPHASIS_30 and
    // PARAGRAPH_20 styles and colours, and only the vertical padding is replaced with medium
    // onboarding spacing, keeping the left and right padding.
    style = style.copy(
        elementsStyle = style.elementsStyle.copy(
            titleTextStyle = stylesheet.textStyles[MarketLabelType.EMPHASIS_30].textStyle!!,
            titleColor = stylesheet.textStyles[MarketLabelType.EMPHASIS_30].textColor!!,
            secondaryTextStyle = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].textStyle!!,
            secondaryTextColor = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].textColor!!,
        ),
        rowBlockStyle = style.rowBlockStyle.copy(
            padding = style.rowBlockStyle.padding.withVertical(dimen(R.dimen.onboarding_spacing_medium))
        )
    )
    // Runs after the style is set, so caller changes to style take precedence.
    block()
  }
}

// Keeps top and bottom, replaces left and right with the given dimension.
private fun FourDimenModel.withHorizontal(horizontal: DimenModel) =
  FourDimenModel.absolute(
      top = top,
      bottom = bottom,
      left = horizontal,
      right = horizontal
  )

// Keeps left and right, replaces top and bottom with the given dimension.
internal fun FourDimenModel.withVertical(vertical: DimenModel) =
  FourDimenModel.absolute(
      top = vertical,
      bottom = vertical,
      left = left(false),
      right = right(false)
  )
