/*
 * Dagger factory for the custom date-time picker workflow: get resolves all three providers on
 * every call and builds a new workflow through newInstance, so each call yields a separate
 * workflow object. create only stores the providers, and newInstance calls the constructor
 * directly with already-resolved dependencies.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow
import com.squareup.noho.timepicker.NohoTimePickerDialogWorkflow
import dagger.internal.Factory
import javax.inject.Provider

public class RealOrderCustomDateTimePickerWorkflow_Factory(
  private val utils: Provider<OrderHubAdjustFulfillmentTimeUtils>,
  private val nohoDatePickerDialogWorkflow: Provider<NohoDatePickerDialogWorkflow>,
  private val nohoTimePickerDialogWorkflow: Provider<NohoTimePickerDialogWorkflow>,
) : Factory<RealOrderCustomDateTimePickerWorkflow> {
  /**
   * Providers are resolved at call time, not when the factory is created.
   */
  override fun `get`(): RealOrderCustomDateTimePickerWorkflow =
      newInstance(utils.get(), nohoDatePickerDialogWorkflow.get(),
      nohoTimePickerDialogWorkflow.get())

  /**
   * Static entry points are exposed with JvmStatic so Java callers can use them without
   * referencing the companion.
   */
  public companion object {
    @JvmStatic
    public fun create(
      utils: Provider<OrderHubAdjustFulfillmentTimeUtils>,
      nohoDatePickerDialogWorkflow: Provider<NohoDatePickerDialogWorkflow>,
      nohoTimePickerDialogWorkflow: Provider<NohoTimePickerDialogWorkflow>,
    ): RealOrderCustomDateTimePickerWorkflow_Factory =
        RealOrderCustomDateTimePickerWorkflow_Factory(utils, nohoDatePickerDialogWorkflow,
        nohoTimePickerDialogWorkflow)

    @JvmStatic
    public fun newInstance(
      utils: OrderHubAdjustFulfillmentTimeUtils,
      nohoDatePickerDialogWorkflow: NohoDatePickerDialogWorkflow,
      nohoTimePickerDialogWorkflow: NohoTimePickerDialogWorkflow,
    ): RealOrderCustomDateTimePickerWorkflow = RealOrderCustomDateTimePickerWorkflow(utils,
        nohoDatePickerDialogWorkflow, nohoTimePickerDialogWorkflow)
  }
}
