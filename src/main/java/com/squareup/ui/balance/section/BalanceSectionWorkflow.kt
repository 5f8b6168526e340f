/*
 * Drives the balance section list. It decides once which rows to show, fills in each visible row's
 * text from workers, and turns row taps into outputs. initialState asks four access objects for
 * visibility and starts every value empty. render then runs a worker for each visible section, and
 * each result is copied into state, which the next render maps onto BalanceSectionScreen. Each tap
 * updates selectedSection and emits the matching BalanceSectionOutput; the card row first passes
 * an employee permission check.
 */
package com.squareup.ui.balance.section

import com.squareup.balance.applet.R
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.savings.SavingsSectionAccess
import com.squareup.balance.squarecard.ManageSquareCardSectionAccess
import com.squareup.balance.squarecard.disputes.SquareCardDisputesSectionAccess
import com.squareup.balance.squarecard.upsell.SquareCardUpseller
import com.squareup.capital.flexloan.CapitalFlexLoanSectionAccess
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.ui.balance.BizBankingAnalytics
import com.squareup.ui.balance.UnifiedActivityAccess
import com.squareup.ui.balance.section.BalanceSectionOutput.CapitalFlexLoanClicked
import com.squareup.ui.balance.section.BalanceSectionOutput.DisputesClicked
import com.squareup.ui.balance.section.BalanceSectionOutput.ManageSquareCardClicked
import com.squareup.ui.balance.section.BalanceSectionOutput.SavingsClicked
import com.squareup.ui.balance.section.BalanceSectionOutput.UnifiedActivityClicked
import com.squareup.ui.balance.section.Section.CAPITAL_FLEX_LOAN
import com.squareup.ui.balance.section.Section.DISPUTES
import com.squareup.ui.balance.section.Section.MANAGE_SQUARE_CARD
import com.squareup.ui.balance.section.Section.SAVINGS
import com.squareup.ui.balance.section.Section.UNIFIED_ACTIVITY
import com.squareup.ui.balance.section.features.CapitalFlexLoanSection
import com.squareup.ui.balance.section.features.ManageSquareCardSection
import com.squareup.ui.balance.section.features.SavingsSection
import com.squareup.ui.balance.section.features.SquareCardDisputesSection
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.rx2.Observables
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

/**
 * The props give the section that starts selected, and the output reports which row the user
 * tapped.
 */
internal class BalanceSectionWorkflow @Inject constructor(
  private val analytics: BizBankingAnalytics,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val squareCardUpseller: SquareCardUpseller,
  private val manageSquareCardSectionAccess: ManageSquareCardSectionAccess,
  private val capitalFlexLoanSectionAccess: CapitalFlexLoanSectionAccess,
  private val savingsSectionAccess: SavingsSectionAccess,
  private val squareCardDisputesSectionAccess: SquareCardDisputesSectionAccess,
  private val manageSquareCardSection: ManageSquareCardSection,
  private val capitalFlexLoanSection: CapitalFlexLoanSection,
  private val checkingRebrand: CheckingRebrand,
  private val savingsSection: SavingsSection,
  private val disputesSection: SquareCardDisputesSection,
  private val unifiedActivityAccess: UnifiedActivityAccess
) : StatefulWorkflow<
  Section,
  BalanceSectionState,
  BalanceSectionOutput,
  BalanceSectionScreen
  >() {
  // Visibility flags are read only here, so a later change in access does not show or hide a row
  // while this state lives. The text values start as empty strings and the disputes label starts
  // as null; for example, the savings row is visible with "" until its worker returns.
  override fun initialState(
    props: Section,
    snapshot: Snapshot?
  ): BalanceSectionState = BalanceSectionState(
    showManageSquareCardSection = manageSquareCardSectionAccess.determineVisibility(),
    showCapitalFlexLoanSection = capitalFlexLoanSectionAccess.determineVisibility(),
    showSavingsSection = savingsSectionAccess.determineVisibility(),
    canShowSquareCardDisputes = squareCardDisputesSectionAccess.determineVisibility(),
    manageSquareCardValue = "",
    capitalFlexLoanValue = "",
    savingsValue = "",
    manageSquareCardLabel = manageSquareCardSectionName(
        checkingRebrand.isActive()
    ),
    selectedSection = props,
    savingsCustomer = false,
    squareCardDisputesLabel = null
  )

  override fun render(
    renderProps: Section,
    renderState: BalanceSectionState,
    context: RenderContext
  ): BalanceSectionScreen {
    if (renderState.showManageSquareCardSection) {
      // The card value text is paired with the checking rebrand flag so that the label and the
      // value change together. combineLatest emits only after both sources have emitted at least
      // once. BUFFER keeps every emission rather than dropping any, and the string key lets the
      // same worker keep running across renders.
      context.runningWorker(
          Observables.combineLatest(
              manageSquareCardSection.valueTextObservable,
              checkingRebrand.active
          )
              .toFlowable(BackpressureStrategy.BUFFER)
              .asFlow()
              .asWorker(),
          "mange_square_card_section"
      ) { (squareCardSectionText, isChecking) ->
        action {
          // The label is recomputed from the latest flag: true picks the checking label, false
          // picks the card label.
          state = state.copy(
              manageSquareCardValue = squareCardSectionText,
              manageSquareCardLabel = manageSquareCardSectionName(isChecking)
          )
        }
      }
    }

    if (renderState.showCapitalFlexLoanSection) {
      // This worker follows the loan text stream and overwrites the row value on every emission.
      context.runningWorker(
          capitalFlexLoanSection.valueTextObservable
              .toFlowable(BackpressureStrategy.BUFFER)
              .asFlow()
              .asWorker(),
          "capital_flex_section"
      ) { capitalFlexLoanValue ->
        action {
          state = state.copy(
              capitalFlexLoanValue = capitalFlexLoanValue
          )
        }
      }
    }

    if (renderState.showSavingsSection) {
      // Worker.from calls getValueText once. The first element of the pair is the row text, and
      // the second records whether the merchant is a savings customer, which the savings click
      // handler later logs.
      context.runningWorker(
          Worker.from { savingsSection.getValueText() },
          "show_savings_section"
      ) { savingsSectionValue ->
        action {
          state = state.copy(
              savingsValue = savingsSectionValue.first,
              savingsCustomer = savingsSectionValue.second
          )
        }
      }
    }

    if (renderState.canShowSquareCardDisputes) {
      // canShowSquareCardDisputes only allows this lookup. The row becomes visible only once a
      // non-null label arrives, because the screen's flag is derived from the label.
      context.runningWorker(
          Worker.from { disputesSection.getSquareCardDisputesLabel() },
          "show_disputes_section"
      ) { model ->
        action {
          state = state.copy(squareCardDisputesLabel = model)
        }
      }
    }

    // Unlike the other visibility checks, this one runs on every render, so the activity label can
    // switch without a new state.
    val labelId = if (unifiedActivityAccess.determineVisibility()) {
      R.string.unified_activity_section_label
    } else {
      R.string.transfer_reports_section_label
    }

    // The screen shows only what is already in state, so a worker result appears on the render
    // that follows its action.
    return BalanceSectionScreen(
        manageSquareCardValue = renderState.manageSquareCardValue,
        capitalFlexLoanValue = renderState.capitalFlexLoanValue,
        savingsValue = renderState.savingsValue,
        manageSquareCardLabel = renderState.manageSquareCardLabel,
        squareCardDisputesLabel = renderState.squareCardDisputesLabel,
        unifiedActivitySectionLabel = ResourceString(labelId),
        showManageSquareCardSection = renderState.showManageSquareCardSection,
        showCapitalFlexLoanSection = renderState.showCapitalFlexLoanSection,
        showSavingsSection = renderState.showSavingsSection,
        showSquareCardDisputesSection = renderState.squareCardDisputesLabel != null,
        selectedSection = renderState.selectedSection,
        onUnifiedActivityClicked = {
          context.actionSink.send(
              action {
                // The click is logged before the state update and the output are produced.
                analytics.logViewCardActivityClick()
                state = state.copy(selectedSection = UNIFIED_ACTIVITY)
                setOutput(UnifiedActivityClicked)
              }
          )
        },
        onManageSquareCardClicked = {
          val permission = manageSquareCardSectionAccess.getPermissions().first()
          employeePermissionEnforcer.runWhenAccessGranted(
              permission,
              object : EmployeePermissionEnforcer.When() {
                // The action is sent only when access is granted. A denied tap leaves the
                // selection unchanged and emits no output.
                override fun success() {
                  context.actionSink.send(
                      action {
                        // Opening the card section marks the upsell as acknowledged before the
                        // click is logged.
                        squareCardUpseller.upsellOnManageSquareCardSectionAcknowledged()
                        analytics.logManageSquareCardClick()
                        state = state.copy(selectedSection = MANAGE_SQUARE_CARD)
                        setOutput(ManageSquareCardClicked)
                      }
                  )
                }
              }
          )
        },
        onCapitalFlexLoanClicked = {
          context.actionSink.send(
              action {
                capitalFlexLoanSection.logSectionClick()
                state = state.copy(
                    selectedSection = CAPITAL_FLEX_LOAN
                )
                setOutput(CapitalFlexLoanClicked)
              }
          )
        },
        onSavingsClicked = {
          context.actionSink.send(
              action {
                // The flag comes from state at tap time, so it stays false until the savings
                // worker has finished.
                analytics.logSavingsRowClick(state.savingsCustomer)
                state = state.copy(
                    selectedSection = SAVINGS
                )
                setOutput(SavingsClicked)
              }
          )
        },
        onDisputesClicked = context.eventHandler {
          // Unlike the other rows, the disputes tap logs no analytics and is built with
          // eventHandler rather than the action sink.
          state = state.copy(
              selectedSection = DISPUTES
          )
          setOutput(DisputesClicked)
        }
    )
  }

  // With no snapshot, a restore rebuilds state from props and fresh access checks, and all row
  // text starts empty again.
  override fun snapshotState(state: BalanceSectionState): Snapshot? = null

  private fun manageSquareCardSectionName(isChecking: Boolean): TextModel<CharSequence> {
    // The checking label and the card label come from two different resource classes.
    val labelId =
      if (isChecking) com.squareup.balance.applet.impl.R.string.balance_applet_row_checking else R.string.square_card
    return ResourceString(labelId)
  }
}
