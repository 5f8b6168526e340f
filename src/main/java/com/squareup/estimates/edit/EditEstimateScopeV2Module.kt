/*
 * Dagger module for the estimate editing scope that maps interfaces to implementations.
 * EditEstimateV2ScopeRunner is bound as four interfaces: the confirmation runner, the item select
 * runner, the setup payments dialog runner and the overflow dialog runner. All four therefore
 * resolve to its own binding, and they share one instance if that binding is scoped. The keypad
 * runner, the item select order editor and the configure item host are delegated to
 * InvoiceKeypadRunner, WorkingOrderEditor and EditEstimateV2ConfigureItemHost.
 */
package com.squareup.estimates.edit

import com.squareup.configure.item.ConfigureItemHost
import com.squareup.estimates.edit.overflow.EditEstimateOverflowDialog
import com.squareup.invoices.edit.items.ItemSelectOrderEditor
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.estimates.EstimateConfirmationScreen
import com.squareup.invoices.keypad.InvoiceKeypadRunner
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.orderentry.KeypadEntryScreen
import com.squareup.setupguide.SetupPaymentsDialog
import dagger.Binds
import dagger.Module

@Module
abstract class EditEstimateScopeV2Module {
  @Binds
  abstract fun bindConfirmationRunner(confirmationRunner: EditEstimateV2ScopeRunner):
      EstimateConfirmationScreen.Runner

  @Binds
  abstract fun providesItemSelectScreenRunner(orderEntryScreenRunner: EditEstimateV2ScopeRunner):
      ItemSelectScreenRunner

  @Binds
  abstract fun keypadEntryRunner(keypadRunner: InvoiceKeypadRunner):
      KeypadEntryScreen.Runner

  @Binds
  abstract fun providesItemSelectOrderEditor(
    editOrderEditor: WorkingOrderEditor
  ): ItemSelectOrderEditor

  @Binds
  abstract fun configureItemHost(
    editEstimateConfigureItemHost: EditEstimateV2ConfigureItemHost
  ): ConfigureItemHost

  @Binds
  abstract fun bindSetupPaymentsDialogRunner(
    editEstimateScopeRunner: EditEstimateV2ScopeRunner
  ): SetupPaymentsDialog.Runner

  @Binds
  abstract fun bindOverflowDialogRunner(
    editEstimateViewModel: EditEstimateV2ScopeRunner
  ): EditEstimateOverflowDialog.Runner
}
