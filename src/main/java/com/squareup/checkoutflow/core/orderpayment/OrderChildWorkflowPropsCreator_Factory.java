/*
 * Assembles OrderChildWorkflowPropsCreator for Dagger from three collaborators: a buyer action bar
 * text creator, checkout-complete glyph data and an agreement builder. The factory keeps only
 * providers. get() resolves all three and forwards them, in that order, to newInstance, which
 * calls the constructor. create() and the public constructor take the same providers, so either
 * can be used to build the factory.
 */
package com.squareup.checkoutflow.core.orderpayment;

import com.squareup.checkoutflow.receipt.CheckoutCompleteGlyphData;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.ui.buyer.signature.AgreementBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderChildWorkflowPropsCreator_Factory implements Factory<OrderChildWorkflowPropsCreator> {
  private final Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider;

  private final Provider<CheckoutCompleteGlyphData> checkoutCompleteGlyphDataProvider;

  private final Provider<AgreementBuilder> agreementBuilderProvider;

  public OrderChildWorkflowPropsCreator_Factory(
      Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider,
      Provider<CheckoutCompleteGlyphData> checkoutCompleteGlyphDataProvider,
      Provider<AgreementBuilder> agreementBuilderProvider) {
    this.buyerActionBarTextCreatorProvider = buyerActionBarTextCreatorProvider;
    this.checkoutCompleteGlyphDataProvider = checkoutCompleteGlyphDataProvider;
    this.agreementBuilderProvider = agreementBuilderProvider;
  }

  @Override
  public OrderChildWorkflowPropsCreator get() {
    // The three get() calls run left to right once per request, so each new props creator receives
    // whatever each provider yields at that moment.
    return newInstance(buyerActionBarTextCreatorProvider.get(), checkoutCompleteGlyphDataProvider.get(), agreementBuilderProvider.get());
  }

  public static OrderChildWorkflowPropsCreator_Factory create(
      Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider,
      Provider<CheckoutCompleteGlyphData> checkoutCompleteGlyphDataProvider,
      Provider<AgreementBuilder> agreementBuilderProvider) {
    return new OrderChildWorkflowPropsCreator_Factory(buyerActionBarTextCreatorProvider, checkoutCompleteGlyphDataProvider, agreementBuilderProvider);
  }

  /**
   * Takes already-resolved values, so a props creator can be built without any providers.
   */
  public static OrderChildWorkflowPropsCreator newInstance(
      BuyerActionBarTextCreator buyerActionBarTextCreator,
      CheckoutCompleteGlyphData checkoutCompleteGlyphData, AgreementBuilder agreementBuilder) {
    return new OrderChildWorkflowPropsCreator(buyerActionBarTextCreator, checkoutCompleteGlyphData, agreementBuilder);
  }
}
