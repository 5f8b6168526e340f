/*
 * Defines the error dialog for an end-of-month series start date through the legacy
 * layer-rendering path. A companion dialog binding builds the dialog, rather than a render lambda.
 * The factory takes the first screen emitted, casts its data to this class and builds from the
 * shared base builder. OK calls onConfirm, while Cancel or cancelling calls onCancel.
 */
package com.squareup.invoice.edit.workflows.send

import android.app.Dialog
import android.content.Context
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import io.reactivex.Single
import com.squareup.common.strings.R as CommonStringsR

/**
 * Error dialog shown when an invoice series is set to start at the end of a month.
 */
data class EndOfMonthForSeriesDialog(
  val onConfirm: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering {

  /**
   * The companion delegates to the binding from bindDialog, so the class's companion serves as the
   * binding registered for this KClass.
   */
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      EndOfMonthForSeriesDialog::class,
      { screens ->
        object : DialogFactory {
          override fun create(context: Context): Single<out Dialog> {
            // Only the first screen is used, so the callbacks come from that rendering. If the
            // stream ends empty, the Single errors.
            return screens.firstOrError().map { screen ->
              getBaseDialog(context)
                  .setTitle(R.string.invoice_recurring_start_date_eom_error_title)
                  .setMessage(R.string.invoice_recurring_start_date_eom_error_message)
                  .setPositiveButton(CommonStringsR.string.ok) { _, _ ->
                    (screen.data as EndOfMonthForSeriesDialog).onConfirm()
                  }
                  .setNegativeButtonAndCancel(CommonStringsR.string.cancel) {
                    (screen.data as EndOfMonthForSeriesDialog).onCancel()
                  }
                  .create()
            }
          }
        }
      }
  )
}
