/*
 * Registers the view bindings that the estimate edit workflow renders. The three estimate screen
 * runner factories and several estimate-specific dialog and runner objects form a base builder.
 * That base is handed to OverridingPosViewBuilder together with fourteen injected builders for
 * dates, delivery, attachments, recipients, details, packages, payment schedules, reminders,
 * contracts, service charges, customers and amount or percent entry. The constructor parameters
 * are not stored as properties; they are used only while building the superclass.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeViewBuilder
import com.squareup.checkout.v2.cart.servicecharge.entry.view.AmountEntryViewBuilder
import com.squareup.checkout.v2.cart.servicecharge.entry.view.PercentEntryViewBuilder
import com.squareup.contracts.selection.ContractsSelectionViewBuilder
import com.squareup.crm.customers.search.legacy.ChooseCustomerViewBuilder
import com.squareup.estimates.edit.datepicker.DatePickerLayoutRunner
import com.squareup.estimates.edit.workflow.autoconvert.AutoconvertSettingsBinding
import com.squareup.estimates.edit.workflow.packages.EditPackageViewBuilder
import com.squareup.estimates.edit.workflow.send.SendUpdatesDialog
import com.squareup.estimates.edit.workflow.sms.ConfirmSmsConsentDialogFactory
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2ViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleViewBuilder
import com.squareup.ui.crm.edit.EditCustomerViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject

/**
 * Nine entries go into the base builder. They are the bindings created from the three screen
 * runner factories, then the add-first-package warning, the delete-package confirmation, the date
 * picker runner, the autoconvert settings binding, the SMS consent confirmation and the
 * send-updates dialog. The fourteen injected builders follow as further arguments to
 * OverridingPosViewBuilder, and how overlapping bindings are resolved is up to that class. Adding
 * a screen here means adding both a constructor parameter and its place in this argument list.
 */
class RealEditEstimateViewBuilder @Inject constructor(
  screen1RunnerFactory: EditEstimateScreen1LayoutRunner.Factory,
  screen2RunnerFactory: EditEstimateScreen2LayoutRunner.Factory,
  screen3RunnerFactory: EditEstimateScreen3LayoutRunner.Factory,
  chooseDateViewFactory: ChooseDateViewBuilder,
  deliveryMethodV2ViewFactory: DeliveryMethodV2ViewBuilder,
  fileAttachmentsViewFactory: FileAttachmentsViewBuilder,
  additionalRecipientsViewFactory: AdditionalRecipientsViewBuilder,
  editDetailsViewFactory: EditDetailsViewBuilder,
  editPackageViewFactory: EditPackageViewBuilder,
  editPaymentScheduleViewFactory: EditPaymentScheduleViewBuilder,
  remindersViewFactory: AutomaticRemindersViewBuilder,
  contractsSelectionViewBuilder: ContractsSelectionViewBuilder,
  editServiceChargeViewFactory: EditServiceChargeViewBuilder,
  chooseCustomerViewBuilder: ChooseCustomerViewBuilder,
  editCustomerViewFactory: EditCustomerViewBuilder,
  amountEntryViewFactory: AmountEntryViewBuilder,
  percentEntryViewFactory: PercentEntryViewBuilder
) : EditEstimateViewBuilder, OverridingPosViewBuilder(
    BasePosViewBuilder(
        screen1RunnerFactory.createBinding(),
        screen2RunnerFactory.createBinding(),
        screen3RunnerFactory.createBinding(),
        AddFirstPackageWarningDialogFactory,
        ConfirmDeletePackageDialogFactory.Binding,
        DatePickerLayoutRunner,
        AutoconvertSettingsBinding,
        ConfirmSmsConsentDialogFactory,
        SendUpdatesDialog
    ),
    chooseDateViewFactory,
    deliveryMethodV2ViewFactory,
    fileAttachmentsViewFactory,
    additionalRecipientsViewFactory,
    editDetailsViewFactory,
    editPackageViewFactory,
    editPaymentScheduleViewFactory,
    remindersViewFactory,
    contractsSelectionViewBuilder,
    editServiceChargeViewFactory,
    chooseCustomerViewBuilder,
    editCustomerViewFactory,
    amountEntryViewFactory,
    percentEntryViewFactory
)
