/*
 * Declares Dagger bindings for the buyer checkout flow, mapping each interface the flow depends on
 * (event notifier, workflow runner, flow starter, receipt manager, the bill receipt, signature,
 * tip and checkout-complete workflows, tip reader handler, EMV payment starter and formatted
 * total) to a concrete implementation without any factory code. It also adds six PosViewBuilder
 * entries to a set qualified with @ForBuyer, so a consumer injecting that set gets the tip,
 * signature, checkout-complete, loyalty enrollment, order error and card-linked redemption view
 * builders together. Receipt bindings from BillReceiptModule come in as well.
 */
package com.squareup.ui.buyer;

import com.squareup.checkoutflow.core.complete.CheckoutCompleteViewBuilder;
import com.squareup.checkoutflow.core.error.OrderErrorScreenWorkflowViewBuilder;
import com.squareup.checkoutflow.core.signature.SignatureViewBuilder;
import com.squareup.checkoutflow.core.tip.TipViewBuilder;
import com.squareup.checkoutflow.receipt.BillReceiptModule;
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionViewBuilder;
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentViewBuilder;
import com.squareup.payment.ReceiptForLastPayment;
import com.squareup.payment.Transaction;
import com.squareup.ui.buyer.checkoutcomplete.BillCheckoutCompleteWorkflow;
import com.squareup.ui.buyer.checkoutcomplete.RealBillCheckoutCompleteWorkflow;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.buyer.emv.RealEmvPaymentStarter;
import com.squareup.ui.buyer.receipt.BillReceiptWorkflow;
import com.squareup.ui.buyer.receipt.RealBillReceiptWorkflow;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;
import com.squareup.ui.buyer.receiptlegacy.RealBuyerFlowReceiptManager;
import com.squareup.ui.buyer.signature.BillSignatureWorkflow;
import com.squareup.ui.buyer.signature.RealBillSignatureWorkflow;
import com.squareup.ui.buyer.tip.BillTipWorkflow;
import com.squareup.ui.buyer.tip.RealBillTipWorkflow;
import com.squareup.ui.buyer.tip.RealTipReaderHandler;
import com.squareup.ui.buyer.tip.TipReaderHandler;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.buyer.workflow.RealBuyerFlowWorkflowRunner;
import com.squareup.workflow.pos.PosViewBuilder;

import dagger.Binds;
import dagger.multibindings.IntoSet;

/**
 * Including BillReceiptModule means any component that installs this module also gets its receipt
 * bindings, so they need not be listed separately.
 */
@dagger.Module(includes = BillReceiptModule.class)
public abstract class BuyerFlowModule {
  @Binds
  abstract BuyerFlowEventNotifier provideBuyerFlowEventNotifier(RealBuyerFlowEventNotifier real);

  @Binds
  abstract BuyerFlowWorkflowRunner provideBuyerFlowWorkflowRunner(
      RealBuyerFlowWorkflowRunner real
  );

  @Binds abstract BuyerFlowStarter provideBuyerFlowStarter(
      RealBuyerFlowStarter starter
  );

  @Binds abstract BuyerFlowReceiptManager provideBuyerFlowReceiptManager(
      RealBuyerFlowReceiptManager real
  );

  @Binds abstract ReceiptForLastPayment bindReceiptForLastPayment(Transaction transaction);

  @ForBuyer @Binds @IntoSet
  abstract PosViewBuilder bindTipIntoBuyer(TipViewBuilder tipViewBuilder);

  @ForBuyer @Binds @IntoSet
  abstract PosViewBuilder bindSignIntoBuyer(SignatureViewBuilder signatureViewBuilder);

  @Binds abstract BillReceiptWorkflow provideBillReceiptWorkflow(
      RealBillReceiptWorkflow billReceiptWorkflow
  );

  @Binds abstract BillSignatureWorkflow provideBillSignatureWorkflow(
      RealBillSignatureWorkflow billSignatureWorkflow
  );

  @Binds abstract BillTipWorkflow provideBillTipWorkflow(
      RealBillTipWorkflow billTipWorkflow
  );

  @Binds abstract BillCheckoutCompleteWorkflow provideBillCheckoutCompleteWorkflow(
      RealBillCheckoutCompleteWorkflow realBillCheckoutCompleteWorkflow
  );

  @ForBuyer @Binds @IntoSet
  abstract PosViewBuilder bindCheckoutCompleteIntoBuyer(
      CheckoutCompleteViewBuilder checkoutCompleteViewBuilder
  );

  @Binds abstract TipReaderHandler provideTipReaderHandler(
      RealTipReaderHandler realTipReaderHandler
  );

  @Binds abstract EmvPaymentStarter provideEmvPaymentStarter(
      RealEmvPaymentStarter realEmvPaymentStarter
  );

  @ForBuyer @Binds @IntoSet
  abstract PosViewBuilder bindLoyaltyEnrollmentIntoBuyer(
      LoyaltyEnrollmentViewBuilder loyaltyEnrollmentViewBuilder
  );

  @ForBuyer @Binds @IntoSet
  abstract PosViewBuilder bindErrorIntoBuyer(OrderErrorScreenWorkflowViewBuilder orderErrorScreenWorkflowViewBuilder);

  /**
   * FormattedTotalProvider requests are served by BuyerAmountTextProvider, which Dagger builds
   * through BuyerAmountTextProvider_Factory.
   */
  @Binds abstract FormattedTotalProvider provideFormattedTotalProvider(
      BuyerAmountTextProvider amountTextProvider);

  @ForBuyer @Binds @IntoSet
  abstract PosViewBuilder bindCardLinkedRedemptionViewFactoryIntoBuyer(
      CardLinkedRedemptionViewBuilder cardLinkedRedemptionViewBuilder
  );
}
