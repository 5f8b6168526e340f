/*
 * Lets Dagger obtain the ReceiptWorkflow from BillReceiptModule.provideReceiptWorkflow, which
 * needs thirteen dependencies. The constructor stores one provider per parameter. get resolves
 * them all, in the module method's parameter order, and passes them to the static
 * provideReceiptWorkflow here, which calls the module and rejects a null result. create wraps the
 * providers without resolving anything, so no dependency is built until get runs.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow;
import com.squareup.merchantimages.MerchantImageWorkflow;
import com.squareup.ordernotifications.OrderNotificationsWorkflow;
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared as a Factory of the ReceiptWorkflow interface rather than of RealReceiptWorkflow, which
 * matches the module method's return type.
 */
public final class BillReceiptModule_ProvideReceiptWorkflowFactory implements Factory<ReceiptWorkflow> {
  private final Provider<MerchantImageWorkflow> merchantImageWorkflowProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SmsMarketingWorkflow> smsMarketingWorkflowProvider;

  private final Provider<YieldToFlowWorker> yieldToFlowWorkerProvider;

  private final Provider<BuyerActionBarTextCreator> textCreatorProvider;

  /**
   * These three providers supply the Bill-prefixed senders and the decliner, each of which can be
   * built by its factory shown earlier; those factories need ReceiptForLastPayment plus either a
   * ReceiptSender or the printing dependencies.
   */
  private final Provider<BillDigitalReceiptSender> digitalReceiptSenderProvider;

  private final Provider<BillPaperReceiptSender> paperReceiptSenderProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<BillReceiptDecliner> receiptDeclinerProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<ReadCardWorkflow> readCardWorkflowProvider;

  private final Provider<OrderNotificationsWorkflow> orderNotificationsWorkflowProvider;

  /**
   * Keeps the thirteen providers without calling any of them, so building this factory resolves
   * nothing; the parameter order must stay in step with create and get.
   */
  public BillReceiptModule_ProvideReceiptWorkflowFactory(
      Provider<MerchantImageWorkflow> merchantImageWorkflowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SmsMarketingWorkflow> smsMarketingWorkflowProvider,
      Provider<YieldToFlowWorker> yieldToFlowWorkerProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider,
      Provider<BillDigitalReceiptSender> digitalReceiptSenderProvider,
      Provider<BillPaperReceiptSender> paperReceiptSenderProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BillReceiptDecliner> receiptDeclinerProvider, Provider<TutorialCore> tutorialCoreProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ReadCardWorkflow> readCardWorkflowProvider,
      Provider<OrderNotificationsWorkflow> orderNotificationsWorkflowProvider) {
    this.merchantImageWorkflowProvider = merchantImageWorkflowProvider;
    this.analyticsProvider = analyticsProvider;
    this.smsMarketingWorkflowProvider = smsMarketingWorkflowProvider;
    this.yieldToFlowWorkerProvider = yieldToFlowWorkerProvider;
    this.textCreatorProvider = textCreatorProvider;
    this.digitalReceiptSenderProvider = digitalReceiptSenderProvider;
    this.paperReceiptSenderProvider = paperReceiptSenderProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.receiptDeclinerProvider = receiptDeclinerProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.readCardWorkflowProvider = readCardWorkflowProvider;
    this.orderNotificationsWorkflowProvider = orderNotificationsWorkflowProvider;
  }

  @Override
  public ReceiptWorkflow get() {
    // Each provider is resolved once per call, left to right in Java's argument evaluation order.
    // A failure in an early provider therefore stops the later ones from being resolved, and no
    // workflow is built.
    return provideReceiptWorkflow(merchantImageWorkflowProvider.get(), analyticsProvider.get(), smsMarketingWorkflowProvider.get(), yieldToFlowWorkerProvider.get(), textCreatorProvider.get(), digitalReceiptSenderProvider.get(), paperReceiptSenderProvider.get(), phoneNumberHelperProvider.get(), receiptDeclinerProvider.get(), tutorialCoreProvider.get(), checkoutInformationEventLoggerProvider.get(), readCardWorkflowProvider.get(), orderNotificationsWorkflowProvider.get());
  }

  /**
   * Static counterpart of the constructor for wiring the factory from providers; like the
   * constructor, it resolves nothing.
   */
  public static BillReceiptModule_ProvideReceiptWorkflowFactory create(
      Provider<MerchantImageWorkflow> merchantImageWorkflowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SmsMarketingWorkflow> smsMarketingWorkflowProvider,
      Provider<YieldToFlowWorker> yieldToFlowWorkerProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider,
      Provider<BillDigitalReceiptSender> digitalReceiptSenderProvider,
      Provider<BillPaperReceiptSender> paperReceiptSenderProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BillReceiptDecliner> receiptDeclinerProvider, Provider<TutorialCore> tutorialCoreProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ReadCardWorkflow> readCardWorkflowProvider,
      Provider<OrderNotificationsWorkflow> orderNotificationsWorkflowProvider) {
    return new BillReceiptModule_ProvideReceiptWorkflowFactory(merchantImageWorkflowProvider, analyticsProvider, smsMarketingWorkflowProvider, yieldToFlowWorkerProvider, textCreatorProvider, digitalReceiptSenderProvider, paperReceiptSenderProvider, phoneNumberHelperProvider, receiptDeclinerProvider, tutorialCoreProvider, checkoutInformationEventLoggerProvider, readCardWorkflowProvider, orderNotificationsWorkflowProvider);
  }

  /**
   * Takes ready-made dependencies, so callers can get the workflow without providers. The order
   * mirrors BillReceiptModule.provideReceiptWorkflow exactly; every parameter has a distinct type,
   * so a swapped pair would not compile.
   */
  public static ReceiptWorkflow provideReceiptWorkflow(
      MerchantImageWorkflow merchantImageWorkflow, Analytics analytics,
      SmsMarketingWorkflow smsMarketingWorkflow, YieldToFlowWorker yieldToFlowWorker,
      BuyerActionBarTextCreator textCreator, BillDigitalReceiptSender digitalReceiptSender,
      BillPaperReceiptSender paperReceiptSender, PhoneNumberHelper phoneNumberHelper,
      BillReceiptDecliner receiptDecliner, TutorialCore tutorialCore,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      ReadCardWorkflow readCardWorkflow,
      OrderNotificationsWorkflow orderNotificationsWorkflow) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this factory never hands out a null ReceiptWorkflow. As the module is written, that method
    // always returns a new RealReceiptWorkflow.
    return Preconditions.checkNotNullFromProvides(BillReceiptModule.provideReceiptWorkflow(merchantImageWorkflow, analytics, smsMarketingWorkflow, yieldToFlowWorker, textCreator, digitalReceiptSender, paperReceiptSender, phoneNumberHelper, receiptDecliner, tutorialCore, checkoutInformationEventLogger, readCardWorkflow, orderNotificationsWorkflow));
  }
}
