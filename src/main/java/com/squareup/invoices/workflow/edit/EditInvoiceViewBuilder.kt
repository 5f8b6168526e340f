/*
 * Bundles the view builders for the screens of the invoice-editing flow into a single
 * CompoundPosViewBuilder, so callers can register one object instead of sixteen. The class adds no
 * logic or state of its own. Each builder arrives through constructor injection and is passed
 * straight to the superclass, so its behavior is entirely whatever CompoundPosViewBuilder does
 * with that list.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeViewBuilder
import com.squareup.checkout.v2.cart.servicecharge.entry.view.AmountEntryViewBuilder
import com.squareup.checkout.v2.cart.servicecharge.entry.view.PercentEntryViewBuilder
import com.squareup.contracts.selection.ContractsSelectionViewBuilder
import com.squareup.crm.customers.search.legacy.ChooseCustomerViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2ViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleViewBuilder
import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersViewBuilder
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileViewBuilder
import com.squareup.invoice.edit.workflows.send.SendInvoiceViewBuilder
import com.squareup.invoices.workflow.edit.recurring.EditRecurringViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

class EditInvoiceViewBuilder @Inject constructor(
  editRecurringViewFactory: EditRecurringViewBuilder,
  editPaymentScheduleViewFactory: EditPaymentScheduleViewBuilder,
  realFileAttachmentsViewFactory: FileAttachmentsViewBuilder,
  realAdditionalRecipientsViewFactory: AdditionalRecipientsViewBuilder,
  realEditDetailsViewFactory: EditDetailsViewBuilder,
  automaticRemindersViewFactory: AutomaticRemindersViewBuilder,
  editAcceptedTendersViewFactory: EditAcceptedTendersViewBuilder,
  editPaymentMethodsOnFileViewFactory: EditPaymentMethodsOnFileViewBuilder,
  deliveryMethodV2ViewFactory: DeliveryMethodV2ViewBuilder,
  contractsSelectionViewBuilder: ContractsSelectionViewBuilder,
  editServiceChargeViewFactory: EditServiceChargeViewBuilder,
  sendInvoiceViewBuilder: SendInvoiceViewBuilder,
  chooseDateViewFactory: ChooseDateViewBuilder,
  chooseCustomerViewBuilder: ChooseCustomerViewBuilder,
  amountEntryViewFactory: AmountEntryViewBuilder,
  percentEntryViewFactory: PercentEntryViewBuilder
) : CompoundPosViewBuilder(
    editRecurringViewFactory,
    editPaymentScheduleViewFactory,
    realFileAttachmentsViewFactory,
    realAdditionalRecipientsViewFactory,
    realEditDetailsViewFactory,
    automaticRemindersViewFactory,
    editAcceptedTendersViewFactory,
    editPaymentMethodsOnFileViewFactory,
    deliveryMethodV2ViewFactory,
    contractsSelectionViewBuilder,
    editServiceChargeViewFactory,
    sendInvoiceViewBuilder,
    chooseDateViewFactory,
    chooseCustomerViewBuilder,
    amountEntryViewFactory,
    percentEntryViewFactory,
)
