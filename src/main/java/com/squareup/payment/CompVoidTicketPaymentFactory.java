/*
 * Builds BillPayment objects for an order whose remaining items are all comped, or which has none
 * left. It extends BillPayment.Factory but passes null for many of the parent's constructor
 * arguments. Receipts come from a shared factory that always returns null, and the online strategy
 * factory is built with two null arguments. create checks the order, builds a PaymentConfig from
 * the amount due, and hands off to the parent's create together with the tip settings, a task
 * provider and the receipt number generator.
 */
package com.squareup.payment;

import com.google.gson.Gson;
import com.squareup.account.ServerClock;
import com.squareup.analytics.Analytics;
import com.squareup.checkout.CartItem;
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig;
import com.squareup.experiments.ExperimentsClient;
import com.squareup.gson.SimpleGson;
import com.squareup.log.advancedmodifiers.AdvancedModifierLogger;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.receiptnumbergenerator.LocalReceiptNumberGenerator;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Preconditions;

import java.util.List;

import javax.inject.Inject;

/**
 * Requires the entire cart to be comped or voided.
 */
public class CompVoidTicketPaymentFactory extends BillPayment.Factory {
  /**
   * Both methods return null, so any payment made by this factory gets no tender receipt and no
   * void receipt. The instance is static and shared by every CompVoidTicketPaymentFactory.
   */
  private static final PaymentReceipt.Factory NO_RECEIPT_FACTORY =
      new PaymentReceipt.Factory() {
        @Override public PaymentReceipt createTenderReceipt(Obfuscated<String> defaultEmail,
            Obfuscated<String> defaultSms) {
          return null;
        }

        @Override public PaymentReceipt createVoidReceipt() {
          return null;
        }
      };

  /**
   * Built once with both constructor arguments null and shared by every instance; the parent
   * receives it in place of an injected online strategy factory.
   */
  private static final BillPaymentOnlineStrategy.Factory NO_ONLINE_STRATEGY_FACTORY =
      new BillPaymentOnlineStrategy.Factory(null, null);

  /**
   * Kept here because create needs it to make a task provider from each new PaymentConfig; the
   * parent is not given it.
   */
  private final PaymentFlowTaskProvider.Factory paymentFlowTaskProviderFactory;
  /**
   * Also passed to the parent constructor, but kept here so create can read the current tip
   * settings on each call.
   */
  private final AccountStatusSettings accountStatusSettings;
  private final LocalReceiptNumberGenerator localReceiptNumberGenerator;

  @Inject public CompVoidTicketPaymentFactory(
      TransactionLedgerManager transactionLedgerManager,
      CurrencyCode currencyCode,
      AccountStatusSettings accountStatusSettings,
      ServerClock serverClock,
      @SimpleGson Gson gson,
      AdvancedModifierLogger advancedModifierLogger,
      BillPaymentLocalStrategy.Factory localStrategyFactory,
      TenderInEdit tenderInEdit,
      Analytics analytics,
      BillPaymentEvents billPaymentEvents,
      VoidMonitor voidMonitor,
      PaymentFlowTaskProvider.Factory paymentFlowTaskProviderFactory,
      Features features,
      ExperimentsClient experimentsClient,
      LocalReceiptNumberGenerator localReceiptNumberGenerator) {
    // Positions given null get no dependency, and the parent receives no background captor, main
    // or RPC scheduler, offline mode monitor, cash drawer factory, accuracy logger, offline
    // strategy factory or skip-receipt settings. localReceiptNumberGenerator goes both here and,
    // again, to super.create.
    super(transactionLedgerManager,
        null,
        currencyCode,
        null,
        NO_RECEIPT_FACTORY, // NO_RECEIPT_FACTORY creates null receipts
        null,
        accountStatusSettings,
        serverClock,
        gson,
        null,
        null,
        null,
        advancedModifierLogger,
        NO_ONLINE_STRATEGY_FACTORY,
        null,
        localStrategyFactory,
        tenderInEdit,
        analytics,
        null,
        billPaymentEvents,
        voidMonitor,
        features,
        experimentsClient,
        localReceiptNumberGenerator);
    this.paymentFlowTaskProviderFactory = paymentFlowTaskProviderFactory;
    this.accountStatusSettings = accountStatusSettings;
    this.localReceiptNumberGenerator = localReceiptNumberGenerator;
  }

  /**
   * Only voided items may be left out of the comp check, because it reads getNotVoidedItems. For
   * example, with three items where the second is not comped, the loop stops at the second,
   * allComped is false, and the second check fails. An empty list passes the second check whatever
   * allComped holds.
   */
  public BillPayment create(boolean isSingleTender,
      Order order) {
    Preconditions.checkState(isSingleTender, "Must be single tender.");
    List<CartItem> cartItems = order.getNotVoidedItems();
    boolean allComped = true;
    for (CartItem cartItem : cartItems) {
      if (!cartItem.isComped()) {
        allComped = false;
        break;
      }
    }
    Preconditions.checkState(cartItems.isEmpty() || allComped,
        "Entire cart must be comped or voided.");
    Money totalPrice = order.getAmountDue();

    // Uses the order's amount due in the second and fourth positions and a zero Money in its
    // currency in the third, leaving the other four null. The zero is built with
    // totalPrice.currency_code so that all three amounts share one currency.
    PaymentConfig paymentConfig =
        new PaymentConfig(null, totalPrice, new Money(0L, totalPrice.currency_code), totalPrice,
            null, null, null);
    return super.create(isSingleTender, order, accountStatusSettings.getTipSettings(),
        paymentFlowTaskProviderFactory.create(paymentConfig),
        paymentConfig, localReceiptNumberGenerator);
  }
}
