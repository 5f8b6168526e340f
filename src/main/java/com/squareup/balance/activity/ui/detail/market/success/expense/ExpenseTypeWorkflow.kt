/*
 * Shows a business-or-personal choice for one activity item and saves changes to the server. State
 * comes from a saved snapshot if one exists, otherwise from the item's details. Tapping a row
 * switches to an updating state that shows the requested type at once while a worker sends it to
 * the server. The worker's result then becomes the new default state. Going back sends a Unit
 * output and nothing else.
 */
package com.squareup.balance.activity.ui.detail.market.success.expense

import com.squareup.balance.activity.data.service.BalanceActivityService
import com.squareup.balance.activity.data.v2.ExpenseType
import com.squareup.balance.activity.data.v2.ExpenseType.BUSINESS
import com.squareup.balance.activity.data.v2.ExpenseType.PERSONAL
import com.squareup.balance.activity.data.v2.UnifiedActivityV2DetailEntry.Expense
import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details
import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.detail.market.success.expense.ExpenseTypeState.DefaultState
import com.squareup.balance.activity.ui.detail.market.success.expense.ExpenseTypeState.UpdatingExpenseType
import com.squareup.protos.client.bizbank.SetTransactionCategoryRequest
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class ExpenseTypeWorkflow @Inject constructor(
  private val balanceActivityService: BalanceActivityService
) : StatefulWorkflow<UnifiedActivityV2Details, ExpenseTypeState, Unit, ExpenseTypeScreen>() {

  override fun initialState(
    props: UnifiedActivityV2Details,
    snapshot: Snapshot?
  ): ExpenseTypeState = snapshot?.toParcelable() ?: ExpenseTypeState.DefaultState(
      getSelectedExpenseType(props)
  )

  override fun render(
    renderProps: UnifiedActivityV2Details,
    renderState: ExpenseTypeState,
    context: RenderContext
  ): ExpenseTypeScreen {
    // While updating, the requested type is already shown as selected, before the server has
    // answered.
    val selectedExpenseType = when (renderState) {
      is DefaultState -> renderState.expenseType
      is UpdatingExpenseType -> {
        context.runningWorker(
            worker = updateExpenseType(
                transactionToken = renderProps.transactionToken,
                expenseType = renderState.selectExpenseType
            ),
            key = ""
        ) {
          action {
            // The worker's emitted type ends the update and becomes the shown selection.
            state = DefaultState(it)
          }
        }
        renderState.selectExpenseType
      }
    }

    // Each row turns a check or uncheck into one of the two types, for example unchecking business
    // requests PERSONAL, so only one row is ever selected.
    return ExpenseTypeScreen(
        headerTitle = FixedText(renderProps.title),
        businessRow = ExpenseRow(
            label = ResourceString(R.string.expense_type_business),
            isSelected = selectedExpenseType == BUSINESS,
            onCheckChange = context.eventHandler { isSelected: Boolean ->
              state = UpdatingExpenseType(
                  selectExpenseType = if (isSelected) BUSINESS else PERSONAL
              )
            }
        ),
        personalRow = ExpenseRow(
            label = ResourceString(R.string.expense_type_personal),
            isSelected = selectedExpenseType == PERSONAL,
            onCheckChange = context.eventHandler { isSelected: Boolean ->
              state = UpdatingExpenseType(
                  selectExpenseType = if (isSelected) PERSONAL else BUSINESS
              )
            }
        ),
        onBack = context.eventHandler {
          // Carries no data; the parent decides what back means.
          setOutput(Unit)
        }
    )
  }

  override fun snapshotState(state: ExpenseTypeState): Snapshot = state.toSnapshot()

  /**
   * Uses the type of the first Expense entry in the details and falls back to PERSONAL when there
   * is none.
   */
  private fun getSelectedExpenseType(props: UnifiedActivityV2Details): ExpenseType {
    return props.details
        .filterIsInstance<Expense>()
        .map { it.type }
        .firstOrNull() ?: PERSONAL
  }

  // Emits the requested type once the server has saved it. On failure it emits the other type,
  // which was the one shown before the change.
  private fun updateExpenseType(
    transactionToken: String,
    expenseType: ExpenseType
  ): Worker<ExpenseType> {
    return Worker.from {
      val result = balanceActivityService
          .setTransactionCategory(
              request = SetTransactionCategoryRequest(
                  transaction_token = transactionToken,
                  is_personal_expense = expenseType == PERSONAL
              )
          )
          .awaitSuccessOrFailure()
      // Example: a failed request for BUSINESS falls to the else branch and emits PERSONAL.
      when {
        result is HandleSuccess -> expenseType
        expenseType == PERSONAL -> BUSINESS
        else -> PERSONAL
      }
    }
  }
}
