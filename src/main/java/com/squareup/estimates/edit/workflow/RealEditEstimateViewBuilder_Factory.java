/*
 * Supplies RealEditEstimateViewBuilder objects for injection by gathering seventeen view-building
 * dependencies: layout runner factories for three edit estimate screens, plus builders for date
 * picking, delivery method, file attachments, additional recipients, details, packages, payment
 * schedule, automatic reminders, contract selection, service charges, choosing and editing
 * customers, and amount and percent entry. The constructor and create only store providers, and
 * get() resolves all seventeen at once and passes them through newInstance to the target
 * constructor. Because newInstance is the file's only call to that constructor, any change to its
 * parameters must be mirrored in the fields, constructor, create, get() and newInstance.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeViewBuilder;
import com.squareup.checkout.v2.cart.servicecharge.entry.view.AmountEntryViewBuilder;
import com.squareup.checkout.v2.cart.servicecharge.entry.view.PercentEntryViewBuilder;
import com.squareup.contracts.selection.ContractsSelectionViewBuilder;
import com.squareup.crm.customers.search.legacy.ChooseCustomerViewBuilder;
import com.squareup.estimates.edit.workflow.packages.EditPackageViewBuilder;
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsViewBuilder;
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersViewBuilder;
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateViewBuilder;
import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2ViewBuilder;
import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsViewBuilder;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsViewBuilder;
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleViewBuilder;
import com.squareup.ui.crm.edit.EditCustomerViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets an instance stand wherever a Provider of
 * RealEditEstimateViewBuilder is expected.
 */
@SuppressWarnings("unchecked")
public final class RealEditEstimateViewBuilder_Factory implements Factory<RealEditEstimateViewBuilder> {
  /**
   * The three screen runner factory providers come first and keep the screen order 1, 2, 3 in
   * every parameter list below.
   */
  private final Provider<EditEstimateScreen1LayoutRunner.Factory> screen1RunnerFactoryProvider;

  private final Provider<EditEstimateScreen2LayoutRunner.Factory> screen2RunnerFactoryProvider;

  private final Provider<EditEstimateScreen3LayoutRunner.Factory> screen3RunnerFactoryProvider;

  /**
   * From here on, each provider supplies a builder for one editing sub-view, and each is asked
   * exactly once per get() call.
   */
  private final Provider<ChooseDateViewBuilder> chooseDateViewFactoryProvider;

  private final Provider<DeliveryMethodV2ViewBuilder> deliveryMethodV2ViewFactoryProvider;

  private final Provider<FileAttachmentsViewBuilder> fileAttachmentsViewFactoryProvider;

  private final Provider<AdditionalRecipientsViewBuilder> additionalRecipientsViewFactoryProvider;

  private final Provider<EditDetailsViewBuilder> editDetailsViewFactoryProvider;

  /**
   * The package editor builder comes from the estimates package, unlike the invoice-shared
   * builders around it, and sits between the details and payment schedule builders in every
   * parameter list.
   */
  private final Provider<EditPackageViewBuilder> editPackageViewFactoryProvider;

  /**
   * The payment schedule and reminders builders come from the invoice-shared workflow packages, as
   * do the date, delivery, attachments, recipients and details builders before them.
   */
  private final Provider<EditPaymentScheduleViewBuilder> editPaymentScheduleViewFactoryProvider;

  private final Provider<AutomaticRemindersViewBuilder> remindersViewFactoryProvider;

  private final Provider<ContractsSelectionViewBuilder> contractsSelectionViewBuilderProvider;

  /**
   * Service charge editing and the amount and percent entry builders share the checkout service
   * charge packages; the two entry builders are the last two parameters everywhere.
   */
  private final Provider<EditServiceChargeViewBuilder> editServiceChargeViewFactoryProvider;

  /**
   * The customer choosing and editing builders come from CRM packages and are resolved just before
   * the entry builders.
   */
  private final Provider<ChooseCustomerViewBuilder> chooseCustomerViewBuilderProvider;

  private final Provider<EditCustomerViewBuilder> editCustomerViewFactoryProvider;

  private final Provider<AmountEntryViewBuilder> amountEntryViewFactoryProvider;

  private final Provider<PercentEntryViewBuilder> percentEntryViewFactoryProvider;

  /**
   * Stores all seventeen providers without calling any of them, so no view builder is created
   * until get() runs, and a failing dependency shows up only then. A null provider is not rejected
   * here and would fail with a NullPointerException inside get().
   */
  public RealEditEstimateViewBuilder_Factory(
      Provider<EditEstimateScreen1LayoutRunner.Factory> screen1RunnerFactoryProvider,
      Provider<EditEstimateScreen2LayoutRunner.Factory> screen2RunnerFactoryProvider,
      Provider<EditEstimateScreen3LayoutRunner.Factory> screen3RunnerFactoryProvider,
      Provider<ChooseDateViewBuilder> chooseDateViewFactoryProvider,
      Provider<DeliveryMethodV2ViewBuilder> deliveryMethodV2ViewFactoryProvider,
      Provider<FileAttachmentsViewBuilder> fileAttachmentsViewFactoryProvider,
      Provider<AdditionalRecipientsViewBuilder> additionalRecipientsViewFactoryProvider,
      Provider<EditDetailsViewBuilder> editDetailsViewFactoryProvider,
      Provider<EditPackageViewBuilder> editPackageViewFactoryProvider,
      Provider<EditPaymentScheduleViewBuilder> editPaymentScheduleViewFactoryProvider,
      Provider<AutomaticRemindersViewBuilder> remindersViewFactoryProvider,
      Provider<ContractsSelectionViewBuilder> contractsSelectionViewBuilderProvider,
      Provider<EditServiceChargeViewBuilder> editServiceChargeViewFactoryProvider,
      Provider<ChooseCustomerViewBuilder> chooseCustomerViewBuilderProvider,
      Provider<EditCustomerViewBuilder> editCustomerViewFactoryProvider,
      Provider<AmountEntryViewBuilder> amountEntryViewFactoryProvider,
      Provider<PercentEntryViewBuilder> percentEntryViewFactoryProvider) {
    // These are plain assignments in declaration order; because every field is final, a provider
    // cannot be replaced after construction.
    this.screen1RunnerFactoryProvider = screen1RunnerFactoryProvider;
    this.screen2RunnerFactoryProvider = screen2RunnerFactoryProvider;
    this.screen3RunnerFactoryProvider = screen3RunnerFactoryProvider;
    this.chooseDateViewFactoryProvider = chooseDateViewFactoryProvider;
    this.deliveryMethodV2ViewFactoryProvider = deliveryMethodV2ViewFactoryProvider;
    this.fileAttachmentsViewFactoryProvider = fileAttachmentsViewFactoryProvider;
    this.additionalRecipientsViewFactoryProvider = additionalRecipientsViewFactoryProvider;
    this.editDetailsViewFactoryProvider = editDetailsViewFactoryProvider;
    this.editPackageViewFactoryProvider = editPackageViewFactoryProvider;
    this.editPaymentScheduleViewFactoryProvider = editPaymentScheduleViewFactoryProvider;
    this.remindersViewFactoryProvider = remindersViewFactoryProvider;
    this.contractsSelectionViewBuilderProvider = contractsSelectionViewBuilderProvider;
    this.editServiceChargeViewFactoryProvider = editServiceChargeViewFactoryProvider;
    this.chooseCustomerViewBuilderProvider = chooseCustomerViewBuilderProvider;
    this.editCustomerViewFactoryProvider = editCustomerViewFactoryProvider;
    this.amountEntryViewFactoryProvider = amountEntryViewFactoryProvider;
    this.percentEntryViewFactoryProvider = percentEntryViewFactoryProvider;
  }

  /**
   * Nothing is cached, so two calls give two distinct RealEditEstimateViewBuilder objects even
   * when the providers return the same dependencies.
   */
  @Override
  public RealEditEstimateViewBuilder get() {
    // Each provider is asked once, strictly left to right in field order. If, say, the fourth
    // provider throws, the first three values have already been fetched but are discarded, and
    // nothing is constructed.
    return newInstance(screen1RunnerFactoryProvider.get(), screen2RunnerFactoryProvider.get(), screen3RunnerFactoryProvider.get(), chooseDateViewFactoryProvider.get(), deliveryMethodV2ViewFactoryProvider.get(), fileAttachmentsViewFactoryProvider.get(), additionalRecipientsViewFactoryProvider.get(), editDetailsViewFactoryProvider.get(), editPackageViewFactoryProvider.get(), editPaymentScheduleViewFactoryProvider.get(), remindersViewFactoryProvider.get(), contractsSelectionViewBuilderProvider.get(), editServiceChargeViewFactoryProvider.get(), chooseCustomerViewBuilderProvider.get(), editCustomerViewFactoryProvider.get(), amountEntryViewFactoryProvider.get(), percentEntryViewFactoryProvider.get());
  }

  /**
   * This static entry only wraps the constructor, letting callers get a factory without using new;
   * the seventeen providers must be passed in the same order as the fields.
   */
  public static RealEditEstimateViewBuilder_Factory create(
      Provider<EditEstimateScreen1LayoutRunner.Factory> screen1RunnerFactoryProvider,
      Provider<EditEstimateScreen2LayoutRunner.Factory> screen2RunnerFactoryProvider,
      Provider<EditEstimateScreen3LayoutRunner.Factory> screen3RunnerFactoryProvider,
      Provider<ChooseDateViewBuilder> chooseDateViewFactoryProvider,
      Provider<DeliveryMethodV2ViewBuilder> deliveryMethodV2ViewFactoryProvider,
      Provider<FileAttachmentsViewBuilder> fileAttachmentsViewFactoryProvider,
      Provider<AdditionalRecipientsViewBuilder> additionalRecipientsViewFactoryProvider,
      Provider<EditDetailsViewBuilder> editDetailsViewFactoryProvider,
      Provider<EditPackageViewBuilder> editPackageViewFactoryProvider,
      Provider<EditPaymentScheduleViewBuilder> editPaymentScheduleViewFactoryProvider,
      Provider<AutomaticRemindersViewBuilder> remindersViewFactoryProvider,
      Provider<ContractsSelectionViewBuilder> contractsSelectionViewBuilderProvider,
      Provider<EditServiceChargeViewBuilder> editServiceChargeViewFactoryProvider,
      Provider<ChooseCustomerViewBuilder> chooseCustomerViewBuilderProvider,
      Provider<EditCustomerViewBuilder> editCustomerViewFactoryProvider,
      Provider<AmountEntryViewBuilder> amountEntryViewFactoryProvider,
      Provider<PercentEntryViewBuilder> percentEntryViewFactoryProvider) {
    return new RealEditEstimateViewBuilder_Factory(screen1RunnerFactoryProvider, screen2RunnerFactoryProvider, screen3RunnerFactoryProvider, chooseDateViewFactoryProvider, deliveryMethodV2ViewFactoryProvider, fileAttachmentsViewFactoryProvider, additionalRecipientsViewFactoryProvider, editDetailsViewFactoryProvider, editPackageViewFactoryProvider, editPaymentScheduleViewFactoryProvider, remindersViewFactoryProvider, contractsSelectionViewBuilderProvider, editServiceChargeViewFactoryProvider, chooseCustomerViewBuilderProvider, editCustomerViewFactoryProvider, amountEntryViewFactoryProvider, percentEntryViewFactoryProvider);
  }

  /**
   * Builds the view builder from values that are already resolved, so a test or a caller holding
   * the dependencies can skip providers entirely; get() goes through this method too.
   */
  public static RealEditEstimateViewBuilder newInstance(
      EditEstimateScreen1LayoutRunner.Factory screen1RunnerFactory,
      EditEstimateScreen2LayoutRunner.Factory screen2RunnerFactory,
      EditEstimateScreen3LayoutRunner.Factory screen3RunnerFactory,
      ChooseDateViewBuilder chooseDateViewFactory,
      DeliveryMethodV2ViewBuilder deliveryMethodV2ViewFactory,
      FileAttachmentsViewBuilder fileAttachmentsViewFactory,
      AdditionalRecipientsViewBuilder additionalRecipientsViewFactory,
      EditDetailsViewBuilder editDetailsViewFactory,
      EditPackageViewBuilder editPackageViewFactory,
      EditPaymentScheduleViewBuilder editPaymentScheduleViewFactory,
      AutomaticRemindersViewBuilder remindersViewFactory,
      ContractsSelectionViewBuilder contractsSelectionViewBuilder,
      EditServiceChargeViewBuilder editServiceChargeViewFactory,
      ChooseCustomerViewBuilder chooseCustomerViewBuilder,
      EditCustomerViewBuilder editCustomerViewFactory,
      AmountEntryViewBuilder amountEntryViewFactory,
      PercentEntryViewBuilder percentEntryViewFactory) {
    // The argument order here must match the target constructor's parameter list; because every
    // parameter has its own type, a swapped pair fails to compile rather than wiring a dependency
    // into the wrong slot.
    return new RealEditEstimateViewBuilder(screen1RunnerFactory, screen2RunnerFactory, screen3RunnerFactory, chooseDateViewFactory, deliveryMethodV2ViewFactory, fileAttachmentsViewFactory, additionalRecipientsViewFactory, editDetailsViewFactory, editPackageViewFactory, editPaymentScheduleViewFactory, remindersViewFactory, contractsSelectionViewBuilder, editServiceChargeViewFactory, chooseCustomerViewBuilder, editCustomerViewFactory, amountEntryViewFactory, percentEntryViewFactory);
  }
}
