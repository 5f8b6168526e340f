/*
 * Edits a single tax, keeping an edited copy of the Tax props in EditTaxState along with a
 * screenState that picks what is rendered. Rendering first runs the cogs child to count services,
 * then shows the edit screen, whose handlers change the copy or emit create, save, delete or back
 * outputs. Item, service and exemption choices go to child workflows whose output replaces part or
 * all of the copy and returns to Edit. Going back compares the copy with the props and shows an
 * unsaved-changes dialog over the edit screen when they differ.
 */
package com.squareup.rulebasedtaxes.list.edit

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.rulebasedtaxes.list.ExemptionRule.DINING_OPTIONS
import com.squareup.rulebasedtaxes.list.ExemptionRule.ITEM_PRICE_BELOW
import com.squareup.rulebasedtaxes.list.ExemptionRule.NONE
import com.squareup.rulebasedtaxes.list.ExemptionRule.TOTAL_PRICE_BELOW
import com.squareup.rulebasedtaxes.list.Tax
import com.squareup.rulebasedtaxes.list.cogs.CogsAction
import com.squareup.rulebasedtaxes.list.cogs.CogsOutput
import com.squareup.rulebasedtaxes.list.cogs.CogsOutput.ErrorFromCogs
import com.squareup.rulebasedtaxes.list.cogs.CogsWorkflow
import com.squareup.rulebasedtaxes.list.edit.EditTaxOutput.BackFromEditTax
import com.squareup.rulebasedtaxes.list.edit.EditTaxOutput.CreateFromEditTax
import com.squareup.rulebasedtaxes.list.edit.EditTaxOutput.DeleteFromEditTax
import com.squareup.rulebasedtaxes.list.edit.EditTaxOutput.SaveFromEditTax
import com.squareup.rulebasedtaxes.list.edit.ScreenState.CogsData
import com.squareup.rulebasedtaxes.list.edit.ScreenState.Edit
import com.squareup.rulebasedtaxes.list.edit.ScreenState.Exempt
import com.squareup.rulebasedtaxes.list.edit.ScreenState.SelectItems
import com.squareup.rulebasedtaxes.list.edit.ScreenState.SelectServices
import com.squareup.rulebasedtaxes.list.edit.ScreenState.UnsavedChanges
import com.squareup.rulebasedtaxes.list.exempt.ExemptTaxWorkflow
import com.squareup.rulebasedtaxes.list.popup.UnsavedChangesPopupScreen
import com.squareup.rulebasedtaxes.list.select.SelectItemsProps
import com.squareup.rulebasedtaxes.list.select.SelectItemsWorkflow
import com.squareup.rulebasedtaxes.list.select.SelectorType.RegularItems
import com.squareup.rulebasedtaxes.list.select.SelectorType.Services
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.Formatter
import com.squareup.text.TripleDigitFractionalPercentage
import com.squareup.util.Percentage
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

public class EditTaxWorkflow @Inject constructor(
  private val cogsWorkflow: CogsWorkflow,
  private val selectItemsWorkflow: SelectItemsWorkflow,
  private val exemptTaxWorkflow: ExemptTaxWorkflow,
  @TripleDigitFractionalPercentage private val percentageFormatter: Formatter<Percentage>,
  private val currencyCode: CurrencyCode,
  private val moneyFormatter: Formatter<Money>,
  private val settings: AccountStatusSettings
) : StatefulWorkflow<Tax, EditTaxState, EditTaxOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Every start, including a restore, begins in CogsData with the props as the copy; the snapshot
   * is ignored, so services are always counted again first.
   */
  override fun initialState(
    props: Tax,
    snapshot: Snapshot?
  ) = EditTaxState(screenState = CogsData, tax = props)

  override fun render(
    props: Tax,
    state: EditTaxState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Each keystroke writes straight into the copy; the distinct keys keep the name and percentage
    // edit-text renderings apart within one render pass.
    val nameRendering = context.renderEditText1(state.tax.name, NAME_KEY) { name ->
      action {
        this.state = this.state.copy(tax = this.state.tax.copy(name = name))
      }
    }
    val percentageRendering = context.renderEditText1(state.tax.percentage, PERCENTAGE_KEY) {
      action {
        this.state = this.state.copy(tax = this.state.tax.copy(percentage = it))
      }
    }
    // Both fields must hold a non-whitespace character, so a name of only spaces keeps Save
    // disabled.
    val shouldEnableSave = state.tax.name.isNotBlank() && state.tax.percentage.isNotBlank()

    // Built on every render even when another screen is shown, because UnsavedChanges reuses it
    // beneath its dialog.
    val canEditScreen = EditTaxScreen(
      isNewTax = state.tax.id.isEmpty(),
      isSaveEnabled = shouldEnableSave,
      onSave = context.eventHandler {
        // An empty id marks a tax not yet stored; the same test drives isNewTax and
        // showDeleteButton, so a new tax can be created but not deleted.
        if (state.tax.id.isEmpty()) {
          setOutput(CreateFromEditTax(state.tax))
        } else {
          setOutput(SaveFromEditTax(state.tax))
        }
      },
      taxEnabled = state.tax.isEnabled,
      onToggleEnableTax = context.eventHandler {
        this.state = this.state.copy(tax = this.state.tax.copy(isEnabled = !this.state.tax.isEnabled))
      },
      nameRendering = nameRendering,
      percentageRendering = percentageRendering,
      percentageCursorIndex = state.tax.percentage.replace("%", "").trim().length,
      percentageHint = percentageFormatter.format(Percentage.ZERO).toString(),
      includeTax = state.tax.includeTax,
      onToggleIncludeTax = context.eventHandler {
        this.state = this.state.copy(tax = this.state.tax.copy(includeTax = !this.state.tax.includeTax))
      },
      onItemsSelector = context.eventHandler {
        this.state = this.state.copy(screenState = SelectItems)
      },
      onServicesSelector = context.eventHandler {
        this.state = this.state.copy(screenState = SelectServices)
      },
      showServicesSelector = state.hasServices,
      productSet = state.tax.productSet,

      customAmounts = state.tax.customAmounts,
      onToggleCustomAmounts = context.eventHandler {
        this.state = this.state.copy(tax = this.state.tax.copy(customAmounts = !this.state.tax.customAmounts))
      },
      legacyTax = state.tax.legacy,
      exemptionRule = state.tax.exemptionRule,
      exemptionValue = when (state.tax.exemptionRule) {
        NONE -> ""
        ITEM_PRICE_BELOW, TOTAL_PRICE_BELOW -> moneyFormatter.format(
            MoneyBuilder.of(state.tax.amount, currencyCode)
        ).toString()
        DINING_OPTIONS -> {
          if (state.tax.exemptDiningOptionIds.size == 1) {
            val diningOptionId = state.tax.exemptDiningOptionIds.first()
            state.tax.diningOptions.find { it.id == diningOptionId }?.name ?: ""
          } else {
            ""
          }
        }
      },
      exemptDiningOptionsCount = state.tax.exemptDiningOptionIds.size,
      onExempt = context.eventHandler {
        this.state = this.state.copy(screenState = Exempt)
      },
      showExemptionSection = settings.taxSettings.useProductSetTaxExemptions,
      showDeleteButton = state.tax.id.isNotEmpty(),
      pendingDelete = state.tax.taxPendingDelete,
      onCancelPendingDelete = context.eventHandler {
        this.state = this.state.copy(tax = this.state.tax.copy(taxPendingDelete = false))
      },
      onDelete = context.eventHandler {
        // Deleting takes two taps: the first only sets taxPendingDelete on the copy, the second
        // emits DeleteFromEditTax, and onCancelPendingDelete clears the flag in between.
        if (!state.tax.taxPendingDelete) {
          this.state = this.state.copy(tax = this.state.tax.copy(taxPendingDelete = true))
        } else {
          setOutput(DeleteFromEditTax(state.tax))
        }
      },
      onBack = context.eventHandler {
        // Uses Tax equality, so toggling a switch twice counts as no change, while setting
        // taxPendingDelete makes the copy differ unless the props already had it set.
        if (props != state.tax) {
          this.state = this.state.copy(screenState = UnsavedChanges)
        } else {
          setOutput(BackFromEditTax)
        }
      },
      itemCategoryIds = state.tax.itemCategoryIds,
      serviceCategoryIds = state.tax.serviceCategoryIds
    ).asLegacyScreen()

    return when (state.screenState) {
      CogsData -> {
        // A NumServices output sets hasServices only for a count above zero; ErrorFromCogs is
        // treated as no services. Any other output leaves the state in CogsData, so the cogs child
        // keeps rendering.
        val cogsRendering = context.renderChild(cogsWorkflow, CogsAction.CountServices(state.tax)) {
          action {
            if (it is CogsOutput.NumServices) {
              this.state = this.state.copy(hasServices = it.numServices > 0, screenState = Edit)
            } else if (it == ErrorFromCogs) {
              this.state = this.state.copy(hasServices = false, screenState = Edit)
            }
          }
        }
        cogsRendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      Edit -> canEditScreen.toPosLayer(PosLayering.BODY)
      SelectItems -> {
        // Items and services share the same selector workflow, told apart only by the selector
        // type; its output replaces the whole productSet.
        val selectItemsProps = SelectItemsProps(state.tax.productSet, RegularItems)
        context.renderChild(
            selectItemsWorkflow,
            selectItemsProps
        ) {
          action {
            this.state = this.state.copy(tax = this.state.tax.copy(productSet = it), screenState = Edit)
          }
        }.toPosLayer(PosLayering.BODY)
      }
      SelectServices -> {
        // Same flow as items, with the Services selector type; the returned set overwrites any
        // item choices made earlier since both live in productSet.
        val selectServicesProps = SelectItemsProps(state.tax.productSet, Services)
        context.renderChild(
            selectItemsWorkflow,
            selectServicesProps
        ) {
          action {
            this.state = this.state.copy(tax = this.state.tax.copy(productSet = it), screenState = Edit)
          }
        }.toPosLayer(PosLayering.BODY)
      }
      Exempt -> {
        // The exemption child returns a whole Tax that replaces the copy, and its own layer map is
        // returned as is, not wrapped in the body layer.
        context.renderChild(exemptTaxWorkflow, state.tax) {
          action {
            this.state = this.state.copy(tax = it, screenState = Edit)
          }
        }
      }
      UnsavedChanges -> {
        val pop = UnsavedChangesPopupScreen(
            onDiscard = context.eventHandler {
              setOutput(BackFromEditTax)
            },
            onResume = context.eventHandler {
              this.state = this.state.copy(screenState = Edit)
            }
        ).asLegacyScreen()
        // Discard emits BackFromEditTax with the edits dropped; resume returns to Edit with them
        // kept.
        PosLayering.dialogStack(canEditScreen, dialog = pop)
      }
    }
  }

  /**
   * No snapshot is written, so the edited copy is lost if the workflow is restored.
   */
  override fun snapshotState(state: EditTaxState) = null

  companion object {
    const val NAME_KEY = "name"
    const val PERCENTAGE_KEY = "percent"
  }
}
