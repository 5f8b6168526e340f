/*
 * Shows and edits one custom field: a label, a multi-line value, a choice of placing it above or
 * below the line items, and an optional remove action. The rendering carries the current texts,
 * the placement flag and the callbacks, while its view factory builds one Mosaic root and redraws
 * the whole tree from each new rendering. Taps, text edits and back presses leave only through the
 * rendering's callbacks, and the placement radios change only when a later rendering carries a new
 * aboveLineItems value.
 */
package com.squareup.invoices.workflow.edit.customfield

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButtonType
import com.squareup.noho.UpIcon
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.util.Views
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.workflowEdit
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

data class CustomFieldScreen(
  val label: WorkflowEditableText,
  val value: WorkflowEditableText,
  val aboveLineItems: Boolean,
  val showRemove: Boolean,
  val onSave: () -> Unit,
  val onBack: () -> Unit,
  val aboveItemsCheckChanged: (Boolean) -> Unit,
  val belowItemsCheckChanged: (Boolean) -> Unit,
  val onRemove: () -> Unit
) : LayerViewRendering<CustomFieldScreen> {

  // Builds a Noho-themed Mosaic root that is re-rendered on every new rendering.
  override val viewFactory: ViewFactory<CustomFieldScreen> = BuilderViewFactory(
      CustomFieldScreen::class
  ) { initialRendering, initialViewEnvironment, context, _ ->
    val root = Root(
        ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
    )
    root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
    // The back handler dispatcher is read from the initial view environment only, when the root is
    // created.
    root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
    // This block runs for the initial rendering and for each later one; the environment passed to
    // it is ignored, so only the rendering's fields shape the tree.
    root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
      root.update {
        MosaicBindingContext(root, this).run {
          // System back and the up arrow below both call onBack, so either exit behaves the same
          // way.
          setBackHandler { rendering.onBack() }
          blueprint {
            vertical {
              nohoActionBar {
                setTitle(string(R.string.custom_field_title))
                setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
                // Save has no local validation: the tap goes straight to the rendering's onSave.
                setActionButton(
                    NohoActionButtonStyle.SECONDARY,
                    string(R.string.custom_field_save),
                    command = rendering.onSave
                )
              }
              inset(
                  dimen(com.squareup.noho.R.dimen.noho_gutter_card_horizontal),
                  dimen(R.dimen.custom_field_top_spacing)
              ) {
                vertical {
                  workflowEdit {
                    workflowEditableText = rendering.label
                    hint = string(R.string.custom_field_hint_title)
                    // The title is capped at TITLE_MAX_LENGTH, 30 characters.
                    customOnce { Views.setMaxLength(this, TITLE_MAX_LENGTH) }
                  }

                  workflowEdit {
                    workflowEditableText = rendering.value
                    hint = string(R.string.custom_field_hint_optional)
                    // The value field drops single-line mode, shows VALUE_LINES (two) lines and
                    // accepts up to 2000 characters.
                    customOnce {
                      setSingleLine(false)
                      setLines(VALUE_LINES)
                      Views.setMaxLength(this, VALUE_MAX_LENGTH)
                    }
                  }
                  add(RowUiModel(createParams()).apply {
                    label = string(R.string.custom_field_place_above_items)
                    checkType = CheckType.RADIO
                    // Both radios derive from the one aboveLineItems flag, so exactly one is
                    // checked: true checks this row and false checks the row below.
                    checked = rendering.aboveLineItems
                    onCheckedChange = rendering.aboveItemsCheckChanged
                  })
                  horizontalHairline()

                  add(RowUiModel(createParams()).apply {
                    label = string(R.string.custom_field_place_below_items)
                    checkType = CheckType.RADIO
                    checked = !rendering.aboveLineItems
                    // Each row reports through its own callback; the screen does not uncheck the
                    // other row itself, which waits for the next rendering.
                    onCheckedChange = rendering.belowItemsCheckChanged
                  })

                  // The remove button is left out of the tree entirely when showRemove is false.
                  if (rendering.showRemove) {
                    add(ButtonUiModel(createParams()).apply {
                      text = string(R.string.custom_field_remove)
                      type = NohoButtonType.SECONDARY
                      onClick = rendering.onRemove
                    })
                  }
                }
              }
            }
          }
        }
      }
    }
    // The root is returned once; later renderings only rebuild its content through the
    // bindShowRendering block above.
    root
  }

  /**
   * Length and line limits shared by the two text fields above.
   */
  private companion object {
    const val TITLE_MAX_LENGTH = 30
    const val VALUE_LINES = 2
    const val VALUE_MAX_LENGTH = 2000
  }
}
