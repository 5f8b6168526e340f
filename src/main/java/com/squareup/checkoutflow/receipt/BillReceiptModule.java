/*
 * Dagger module for the bill receipt flow. It adds the receipt view builder to the buyer set of
 * PosViewBuilder bindings and provides the ForBills-qualified ReceiptWorkflow. It also includes
 * ReceiptViewModule, so whatever that module binds comes along wherever this one is installed.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.datamodels.ForBills;
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow;
import com.squareup.merchantimages.MerchantImageWorkflow;
import com.squareup.ordernotifications.OrderNotificationsWorkflow;
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.buyer.ForBuyer;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.workflow.pos.PosViewBuilder;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

@Module(
  includes = ReceiptViewModule.class
)
public abstract class BillReceiptModule {
  /**
   * Binds RealReceiptViewBuilder as a PosViewBuilder and, through IntoSet, adds it to the
   * ForBuyer-qualified set instead of replacing the other entries. The method is abstract because
   * Dagger builds the binding from its signature alone.
   */
  @ForBuyer
  @Binds
  @IntoSet
  abstract PosViewBuilder bindReceiptIntoBuyer(RealReceiptViewBuilder realReceiptViewBuilder);

  /**
   * Builds a RealReceiptWorkflow from thirteen dependencies and passes them in the order it
   * receives them. The Bill-prefixed digital sender, paper sender and decliner supply the receipt
   * actions for this flow. The ForBills qualifier keeps this binding apart from any
   * ReceiptWorkflow bound without it.
   */
  @Provides
  @ForBills
  public static ReceiptWorkflow provideReceiptWorkflow(
      MerchantImageWorkflow merchantImageWorkflow,
      Analytics analytics,
      SmsMarketingWorkflow smsMarketingWorkflow,
      YieldToFlowWorker yieldToFlowWorker,
      BuyerActionBarTextCreator textCreator,
      BillDigitalReceiptSender digitalReceiptSender,
      BillPaperReceiptSender paperReceiptSender,
      PhoneNumberHelper phoneNumberHelper,
      BillReceiptDecliner receiptDecliner,
      TutorialCore tutorialCore,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      ReadCardWorkflow readCardWorkflow,
      OrderNotificationsWorkflow orderNotificationsWorkflow) {
    return new RealReceiptWorkflow(merchantImageWorkflow, analytics, smsMarketingWorkflow,
        yieldToFlowWorker, textCreator, digitalReceiptSender, paperReceiptSender, phoneNumberHelper,
        receiptDecliner, tutorialCore, checkoutInformationEventLogger, readCardWorkflow,
        orderNotificationsWorkflow);
  }
}
