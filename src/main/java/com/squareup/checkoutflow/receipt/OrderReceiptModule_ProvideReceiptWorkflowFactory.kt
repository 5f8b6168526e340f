/*
 * Builds a ReceiptWorkflow for Dagger by pulling one instance from each of thirteen Providers and
 * passing them, in a fixed order, to OrderReceiptModule.provideReceiptWorkflow. The create() path
 * only wires providers into a new factory, and no dependency is resolved until get() runs. get()
 * routes through the companion's provideReceiptWorkflow, which adds a null check around the module
 * call. Each get() asks every provider again, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.ordernotifications.OrderNotificationsWorkflow
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.text.PhoneNumberHelper
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Providers are stored rather than resolved values, so nothing is looked up at construction. The
 * parameter order here, in create() and in provideReceiptWorkflow must stay in step.
 */
class OrderReceiptModule_ProvideReceiptWorkflowFactory(
  private val merchantImageWorkflow: Provider<MerchantImageWorkflow>,
  private val analytics: Provider<Analytics>,
  private val smsMarketingWorkflow: Provider<SmsMarketingWorkflow>,
  private val yieldToFlowWorker: Provider<YieldToFlowWorker>,
  private val textCreator: Provider<BuyerActionBarTextCreator>,
  private val digitalReceiptSender: Provider<OrderDigitalReceiptSender>,
  private val paperReceiptSender: Provider<OrderPaperReceiptSender>,
  private val phoneNumberHelper: Provider<PhoneNumberHelper>,
  private val receiptDecliner: Provider<OrderReceiptDecliner>,
  private val tutorialCore: Provider<TutorialCore>,
  private val checkoutInformationEventLogger: Provider<CheckoutInformationEventLogger>,
  private val readCardWorkflow: Provider<ReadCardWorkflow>,
  private val orderNotificationsWorkflow: Provider<OrderNotificationsWorkflow>
) : Factory<ReceiptWorkflow> {
  /**
   * Every call resolves all thirteen providers in declaration order and calls the module once. No
   * result is cached in this factory, so repeated calls get whatever the module returns each time.
   */
  override fun get(): ReceiptWorkflow =
      provideReceiptWorkflow(
      merchantImageWorkflow.get(),
      analytics.get(),
      smsMarketingWorkflow.get(),
      yieldToFlowWorker.get(),
      textCreator.get(),
      digitalReceiptSender.get(),
      paperReceiptSender.get(),
      phoneNumberHelper.get(),
      receiptDecliner.get(),
      tutorialCore.get(),
      checkoutInformationEventLogger.get(),
      readCardWorkflow.get(),
      orderNotificationsWorkflow.get()
      )

  /**
   * The static helpers let callers build either the factory or the workflow without first holding
   * a factory instance.
   */
  companion object {
    // @JvmStatic makes create callable from Java as a static method on the class, not only through
    // the companion.
    @JvmStatic
    fun create(
      merchantImageWorkflow: Provider<MerchantImageWorkflow>,
      analytics: Provider<Analytics>,
      smsMarketingWorkflow: Provider<SmsMarketingWorkflow>,
      yieldToFlowWorker: Provider<YieldToFlowWorker>,
      textCreator: Provider<BuyerActionBarTextCreator>,
      digitalReceiptSender: Provider<OrderDigitalReceiptSender>,
      paperReceiptSender: Provider<OrderPaperReceiptSender>,
      phoneNumberHelper: Provider<PhoneNumberHelper>,
      receiptDecliner: Provider<OrderReceiptDecliner>,
      tutorialCore: Provider<TutorialCore>,
      checkoutInformationEventLogger: Provider<CheckoutInformationEventLogger>,
      readCardWorkflow: Provider<ReadCardWorkflow>,
      orderNotificationsWorkflow: Provider<OrderNotificationsWorkflow>
    ): OrderReceiptModule_ProvideReceiptWorkflowFactory =
        OrderReceiptModule_ProvideReceiptWorkflowFactory(
      merchantImageWorkflow,
      analytics,
      smsMarketingWorkflow,
      yieldToFlowWorker,
      textCreator,
      digitalReceiptSender,
      paperReceiptSender,
      phoneNumberHelper,
      receiptDecliner,
      tutorialCore,
      checkoutInformationEventLogger,
      readCardWorkflow,
      orderNotificationsWorkflow
    )

    // Arguments are forwarded by position, so any change to the module's parameter list has to be
    // mirrored here. If the module returns null, checkNotNull throws a NullPointerException
    // carrying the given message rather than handing null to the injector.
    @JvmStatic
    fun provideReceiptWorkflow(
      merchantImageWorkflow: MerchantImageWorkflow,
      analytics: Analytics,
      smsMarketingWorkflow: SmsMarketingWorkflow,
      yieldToFlowWorker: YieldToFlowWorker,
      textCreator: BuyerActionBarTextCreator,
      digitalReceiptSender: OrderDigitalReceiptSender,
      paperReceiptSender: OrderPaperReceiptSender,
      phoneNumberHelper: PhoneNumberHelper,
      receiptDecliner: OrderReceiptDecliner,
      tutorialCore: TutorialCore,
      checkoutInformationEventLogger: CheckoutInformationEventLogger,
      readCardWorkflow: ReadCardWorkflow,
      orderNotificationsWorkflow: OrderNotificationsWorkflow
    ): ReceiptWorkflow = Preconditions.checkNotNull(OrderReceiptModule.provideReceiptWorkflow(
        merchantImageWorkflow,
        analytics, smsMarketingWorkflow, yieldToFlowWorker, textCreator, digitalReceiptSender,
        paperReceiptSender, phoneNumberHelper, receiptDecliner, tutorialCore,
        checkoutInformationEventLogger, readCardWorkflow, orderNotificationsWorkflow),
      "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
