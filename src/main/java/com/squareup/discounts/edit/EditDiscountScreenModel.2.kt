package com.squareup.discounts.edit

import com.squareup.discounts.AmountType
import com.squareup.discounts.impl.R
import com.squareup.mosaic.components.VerticalDividersStackUiModel
import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.spreadHorizontal
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.field.marketSelectField
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.market.ui.mosaic.field.useTextState
import com.squareup.ui.market.ui.mosaic.modals.withPopover
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.vectoricons.R as VectorIconsR

fun <P> BlueprintContext<P>.editDiscountScreenMobile(screen: EditDiscountScreenModel) {
  marketHeader {
    navIconButton {
      marketIconButton(
        DrawableModels.drawable { simple(VectorIconsR.drawable.icon_x) },
        onClick = screen.onBack
      )
    }
    actionButtonGroup {
      marketButton(
        string(R.string.discount_save),
        style = buttonStyle(
          Button.Rank.PRIMARY
        )
      ) {
        onClick = screen.onSave
      }
    }
    text = string(R.string.discount_create)
  }
  inset(16.dp) {
    vertical {
      marketTextField {
        title = string(R.string.discount_name_label)
        useTextState(screen.discountNameState)
      }
      spacing(16.dp)
      withPopover {
        marketSelectField(
          label = string(R.string.discount_amount_type),
          value = if (screen.amountType == AmountType.None) {
            TextModel.empty
          } else {
            string(screen.amountType.title)
          },
          isExpanded = screen.isAmountTypeDropdownExpanded,
          onClick = { screen.onAmountTypeDropdownTapped() }
        )
        // Dismissing reuses the tap handler, so that handler must also close the dropdown when it
        // is already open, or the popover stays up.
        onDismiss = { screen.onAmountTypeDropdownTapped() }
        // The popover exists only while the dropdown is expanded. Collapsing removes the rows
        // entirely rather than hiding them.
        if (screen.isAmountTypeDropdownExpanded) {
          popover {
            marketModalInset {
              // Row order follows this list. None is left out, so it can never be picked from the
              // dropdown.
              val columnItems = listOf(
                AmountType.FixedAmount,
                AmountType.FixedPercentage,
                AmountType.VariableAmount,
                AmountType.VariablePercentage,
              )
              add(
                VerticalStackUiModel(createParams()).locals(locals).apply {
                  columnItems.forEach {
                    marketRow {
                      title = string(it.title)
                      secondaryText = string(it.secondaryText)
                      // Each amount type applies its own selection to the screen.
                      onClick = { it.onClick(screen) }
                    }
                  }
                }
              )
            }
          }
        }
      }
      spacing(16.dp)
      marketTextField(
        title = string(R.string.discount_amount),
        hint = string(screen.amountType.hint),
        enabled = screen.isAmountEnabled,
        transformer = screen.amountTextFormatter
      ) {
        useTextState(screen.amountState)
        // The key listener limits what can be typed, and the transformer formats what is shown.
        custom {
          keyListener = screen.amountKeyListener
        }
      }
    }
  }
}

fun <P> BlueprintContext<P>.editDiscountScreenTablet(screen: EditDiscountScreenModel) {
  inset(8.dp) {
    marketHeader {
      navIconButton {
        marketIconButton(
          DrawableModels.drawable { simple(VectorIconsR.drawable.icon_x) },
          onClick = screen.onBack
        )
      }
      actionButtonGroup {
        marketButton(
          string(R.string.discount_save),
          style = buttonStyle(
            Button.Rank.PRIMARY
          )
        ) {
          onClick = screen.onSave
        }
      }
    }
  }
  // The form title is a separate header with no horizontal padding, so it lines up with the fields
  // under the 200dp inset.
  inset(200.dp) {
    vertical {
      marketHeader(
        string(R.string.discount_create),
        style = marketStylesheet().headerStyle.copy(
          layout = marketStylesheet().headerStyle.layout.copy(horizontalPadding = 0.dp)
        )
      )
      spacing(16.dp)
      marketTextField {
        title = string(R.string.discount_name_label)
        useTextState(screen.discountNameState)
      }
      spacing(16.dp)
      // On tablet, the amount type and the amount sit side by side.
      spreadHorizontal {
        withPopover {
          marketSelectField(
            label = string(R.string.discount_amount_type),
            value = if (screen.amountType == AmountType.None) {
              TextModel.empty
            } else {
              string(screen.amountType.title)
            },
            isExpanded = screen.isAmountTypeDropdownExpanded,
            onClick = { screen.onAmountTypeDropdownTapped() }
          )
          // Same rule as on mobile: the tap handler must close an open dropdown.
          onDismiss = { screen.onAmountTypeDropdownTapped() }
          if (screen.isAmountTypeDropdownExpanded) {
            popover {
              marketModalInset {
                val columnItems = listOf(
                  AmountType.FixedAmount,
                  AmountType.FixedPercentage,
                  AmountType.VariableAmount,
                  AmountType.VariablePercentage,
                )
                add(
                  VerticalDividersStackUiModel(createParams()).locals(locals).apply {
                    columnItems.forEach {
                      marketRow(
                        title = string(it.title),
                        secondaryText = string(it.secondaryText),
                        onClick = { it.onClick(screen) }
                      ) {
                        // Rows take their content size inside the popover rather than stretching.
                        hasNaturalSize = true
                      }
                    }
                  }
                )
              }
            }
          }
        }
        spacing(16.dp)
        marketTextField(
          title = string(R.string.discount_amount),
          hint = string(screen.amountType.hint),
          enabled = screen.isAmountEnabled,
          transformer = screen.amountTextFormatter
        ) {
          custom {
            keyListener = screen.amountKeyListener
          }
          useTextState(screen.amountState)
        }
      }
    }
  }
}
