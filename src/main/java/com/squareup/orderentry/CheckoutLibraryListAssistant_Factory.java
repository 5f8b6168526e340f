/*
 * Builds CheckoutLibraryListAssistant instances from three providers. get asks each provider for a
 * value on every call, create wraps the providers in a factory, and newInstance builds an
 * assistant from values the caller already holds.
 */
package com.squareup.orderentry;

import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.ui.items.ItemsAppletGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutLibraryListAssistant_Factory implements Factory<CheckoutLibraryListAssistant> {
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;
  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;
  private final Provider<ItemsAppletGateway> itemsAppletGatewayProvider;

  public CheckoutLibraryListAssistant_Factory(Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider, Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider, Provider<ItemsAppletGateway> itemsAppletGatewayProvider) {  
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.itemsAppletGatewayProvider = itemsAppletGatewayProvider;
  }

  @Override
  public CheckoutLibraryListAssistant get() {  
    // The provider values are passed in constructor order: screen state, then interactions logger,
    // then items applet gateway; a change to the constructor's parameters must be matched here and
    // in newInstance.
    return newInstance(orderEntryScreenStateProvider.get(), transactionInteractionsLoggerProvider.get(), itemsAppletGatewayProvider.get());  
  }

  public static CheckoutLibraryListAssistant_Factory create(Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider, Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider, Provider<ItemsAppletGateway> itemsAppletGatewayProvider) {  
      return new CheckoutLibraryListAssistant_Factory(orderEntryScreenStateProvider, transactionInteractionsLoggerProvider, itemsAppletGatewayProvider);
  }

  /**
   * Skips the providers entirely and just calls the constructor.
   */
  public static CheckoutLibraryListAssistant newInstance(LegacyOrderEntryScreenState orderEntryScreenState, TransactionInteractionsLogger transactionInteractionsLogger, ItemsAppletGateway itemsAppletGateway) {  
    return new CheckoutLibraryListAssistant(orderEntryScreenState, transactionInteractionsLogger, itemsAppletGateway);
  }
}
