/*
 * Dagger module, contributed to the activity scope through Anvil, that binds the order flow's
 * ReceiptWorkflow under the @ForOrders qualifier. It also includes ReceiptViewModule's bindings.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.datamodels.ForOrders
import com.squareup.customers.smsmarketing.SmsMarketingWorkflow
import com.squareup.dagger.ActivityScope
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.ordernotifications.OrderNotificationsWorkflow
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.text.PhoneNumberHelper
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import dagger.Module
import dagger.Provides

@Module(includes = [ReceiptViewModule::class])
@ContributesTo(ActivityScope::class)
object OrderReceiptModule {
  @Provides
  @ForOrders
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
    orderNotificationsWorkflow: OrderNotificationsWorkflow,
  ): ReceiptWorkflow {
    return RealReceiptWorkflow(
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
        orderNotificationsWorkflow,
    )
  }
}
