/*
 * Edits the exemption settings of one tax and outputs the resulting Tax. The state holds a working
 * copy of the tax and the screen to show. Each render builds the landing screen, then, depending
 * on screenState, shows it alone, swaps in the dining-options or item-selection child workflow, or
 * stacks an unsaved-changes or info-required dialog on top of it. Updates from a child are folded
 * into the working copy before returning to the landing screen. Output is emitted on a validated
 * done, a confirmed delete, a back press with no edits, or a discard.
 */
package com.squareup.rulebasedtaxes.list.exempt

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.rulebasedtaxes.list.ExemptionRule
import com.squareup.rulebasedtaxes.list.ProductSet
import com.squareup.rulebasedtaxes.list.Tax
import com.squareup.rulebasedtaxes.list.dining.DiningOptionsWorkflow
import com.squareup.rulebasedtaxes.list.exempt.ScreenState.DiningOptions
import com.squareup.rulebasedtaxes.list.exempt.ScreenState.Exempt
import com.squareup.rulebasedtaxes.list.exempt.ScreenState.InfoRequired
import com.squareup.rulebasedtaxes.list.exempt.ScreenState.SelectItems
import com.squareup.rulebasedtaxes.list.exempt.ScreenState.UnsavedChanges
import com.squareup.rulebasedtaxes.list.popup.InfoRequiredPopupScreen
import com.squareup.rulebasedtaxes.list.popup.UnsavedChangesPopupScreen
import com.squareup.rulebasedtaxes.list.select.SelectItemsProps
import com.squareup.rulebasedtaxes.list.select.SelectItemsWorkflow
import com.squareup.text.Formatter
import com.squareup.util.Strings
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * The props are the tax as it was on entry. Back and discard compare against them or return them,
 * so they stay the baseline for unsaved changes while the state holds the edits.
 */
class ExemptTaxWorkflow @Inject constructor(
  private val diningOptionsWorkflow: DiningOptionsWorkflow,
  private val selectItemsWorkflow: SelectItemsWorkflow,
  private val currencyCode: CurrencyCode,
  private val moneyFormatter: Formatter<Money>
) : StatefulWorkflow<Tax, ExemptTaxState, Tax, Map<PosLayering, Screen<*, *>>>() {

  /**
   * The working copy starts as the incoming tax. The snapshot is ignored because snapshotState
   * never writes one.
   */
  override fun initialState(
    props: Tax,
    snapshot: Snapshot?
  ): ExemptTaxState = ExemptTaxState(props)

  override fun render(
    props: Tax,
    state: ExemptTaxState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Changing the rule clears exemptionRuleDeleted.
    val screen = ExemptTaxScreen(
        selectedExemptionRule = state.tax.exemptionRule,
        onExemptionRuleChanged = context.eventHandler { rule ->
          this.state = this.state.copy(tax = this.state.tax.copy(
              exemptionRule = rule,
              exemptionRuleDeleted = false
          ))
        },
        amountRendering = context.renderEditText1(
            // A zero amount is shown as an empty field.
            if (state.tax.amount == 0L) {
              ""
            } else {
              // Only a non-zero amount is formatted, as money in the injected currency.
              moneyFormatter.format(MoneyBuilder.of(state.tax.amount, currencyCode)).toString()
            },
            AMOUNT_KEY
        ) { amount ->
          action {
            // Stripping non-digits turns the formatted text back into a whole number, so "$12.50"
            // becomes "1250" and then 1250. Text with no digits, or with a value too large for a
            // Long, makes toLongOrNull return null, which is stored as 0.
            this.state = this.state.copy(
                tax = this.state.tax.copy(
                    amount = Strings.removeNonDigits(amount).toLongOrNull() ?: 0L
                )
            )
          }
        },
        amountHint = moneyFormatter.format(MoneyBuilder.of(0L, currencyCode)),
        onDiningOptionsSelector = context.eventHandler { this.state = this.state.copy(screenState = DiningOptions) },
        exemptDiningOptionsCount = state.tax.exemptDiningOptionIds.count(),
        exemptDiningOption = state.tax.exemptDiningOptionIds
            .takeIf { it.count() == 1 }
            ?.first()
            ?.let { singleId -> state.tax.diningOptions.find { it.id == singleId }?.name }
            .orEmpty(),
        onItemsSelector = context.eventHandler { this.state = this.state.copy(screenState = SelectItems) },
        exemptProductSet = state.tax.exemptProductSet,
        showDeleteButton = state.tax.exemptionRule != ExemptionRule.NONE,
        pendingDelete = state.tax.exemptionPendingDelete,
        onCancelPendingDelete = context.eventHandler {
          // Cancelling only clears the pending flag; the rule and the other fields are kept.
          this.state = this.state.copy(
              tax = this.state.tax.copy(exemptionPendingDelete = false)
          )
        },
        onDelete = context.eventHandler {
          // Deleting emits straight away, so the workflow ends. The exemption fields are reset,
          // but the product set keeps its id so the same set is emptied rather than replaced.
          if (state.tax.exemptionPendingDelete) {
            // User has already opted to delete. Actually delete the tax-level exemption.
            emitOutput(state.tax.copy(
                diningOptions = emptyList(),
                exemptDiningOptionIds = emptySet(),
                exemptionRule = ExemptionRule.NONE,
                amount = 0,
                exemptProductSet = ProductSet(state.tax.exemptProductSet.id),
                exemptionRuleDeleted = true,
                exemptionPendingDelete = false
            ))
          } else {
            // Click once to ask if the user is sure; click again to delete the tax-level exemption.
            this.state = this.state.copy(tax = this.state.tax.copy(exemptionPendingDelete = true))
          }
        },
        onDone = context.eventHandler {
          val taxToExit: Tax = state.tax

          // A price-below rule needs a non-zero amount, and the dining rule needs at least one
          // selected option id. Any other rule, including NONE, always passes. For example,
          // TOTAL_PRICE_BELOW with amount 0 fails, and the info-required dialog is shown instead
          // of any output.
          val validExemption =
            when (taxToExit.exemptionRule) {
              ExemptionRule.ITEM_PRICE_BELOW -> taxToExit.amount != 0L
              ExemptionRule.TOTAL_PRICE_BELOW -> taxToExit.amount != 0L
              ExemptionRule.DINING_OPTIONS -> taxToExit.exemptDiningOptionIds.isNotEmpty()
              else -> true
            }

          if (validExemption) {
            emitOutput(taxToExit)
          } else {
            this.state = this.state.copy(screenState = InfoRequired)
          }
        },
        onBack = context.eventHandler {
          // The check uses Tax equality, so edits that are changed back to the original values
          // count as no change and exit without a prompt.
          if (props != state.tax) {
            this.state = this.state.copy(screenState = UnsavedChanges)
          } else {
            emitOutput(props)
          }
        }
    ).asLegacyScreen()

    // Each case returns a layer map for the host, and the popups keep the landing screen rendered
    // beneath them.
    return when (state.screenState) {
      Exempt -> screen.toPosLayer(PosLayering.BODY)
      DiningOptions -> {
        // The dining child receives the whole working tax, and the tax it outputs replaces the
        // working copy completely.
        val diningOptions: LayerRendering = context.renderChild(diningOptionsWorkflow, state.tax) {
          action {
            // Go back to the landing screen without resetting the tax.
            this.state = ExemptTaxState(it, ScreenState.Exempt)
          }
        }
        diningOptions.asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      SelectItems -> {
        // The item child only sees the product set, and its output replaces only exemptProductSet
        // on the working copy.
        context.renderChild(selectItemsWorkflow, SelectItemsProps(state.tax.exemptProductSet)) {
          action {
            // Go back to the landing screen without resetting the tax.
            this.state = ExemptTaxState(
                tax = this.state.tax.copy(exemptProductSet = it),
                screenState = Exempt
            )
          }
        }.toPosLayer(PosLayering.BODY)
      }
      UnsavedChanges -> {
        val unsavedChangesPopupScreen = UnsavedChangesPopupScreen(
            onDiscard = context.eventHandler { emitOutput(props) },
            onResume = context.eventHandler { this.state = this.state.copy(screenState = Exempt) }
        ).asLegacyScreen()
        // Discarding emits the original props, which drops every edit made here.
        PosLayering.dialogStack(screen, dialog = unsavedChangesPopupScreen)
      }
      is InfoRequired -> {
        val infoRequiredPopupScreen = InfoRequiredPopupScreen(
            exemptionRule = state.tax.exemptionRule,
            onOkay = context.eventHandler { this.state = this.state.copy(screenState = Exempt) }
        ).asLegacyScreen()
        // The popup receives the current rule, and Okay returns to the landing screen with the
        // working copy untouched.
        PosLayering.dialogStack(screen, dialog = infoRequiredPopupScreen)
      }
    }
  }

  /**
   * No snapshot is saved, so a restored workflow starts again from the props.
   */
  override fun snapshotState(state: ExemptTaxState): Snapshot? = null

  companion object {
    /**
     * The key ties the amount text field's rendering to the same edit session across renders.
     */
    const val AMOUNT_KEY = "amount"
  }
}
