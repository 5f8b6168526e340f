/*
 * Dagger factory that supplies SettingsAppletViewBuilder with seven view builders: payment,
 * signature and receipt settings, payment sounds, profile configuration, order creation, buyer
 * terminal settings and order tickets. The constructor and create only store the providers. get
 * resolves all seven on each call and passes them to newInstance, which calls the
 * SettingsAppletViewBuilder constructor with the same seven values in the same order.
 */
package com.squareup.ui.settings;

import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsViewBuilder;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsViewBuilder;
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsViewBuilder;
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesViewBuilder;
import com.squareup.ordercreation.settings.OrderCreationSettingsViewBuilder;
import com.squareup.tenderpayment.PaymentViewBuilder;
import com.squareup.ui.settings.ordertickets.OrderTicketsSettingsViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAppletViewBuilder_Factory implements Factory<SettingsAppletViewBuilder> {
  /**
   * Providers are held unresolved, and the order of these fields matches the order of the
   * constructor and newInstance parameters.
   */
  private final Provider<PaymentViewBuilder> paymentViewFactoryProvider;

  private final Provider<SignatureReceiptSettingsViewBuilder> signatureReceiptSettingsViewBuilderProvider;

  private final Provider<PaymentSoundSettingsViewBuilder> paymentSoundSettingsViewBuilderProvider;

  private final Provider<ConfigureProfilesViewBuilder> configureProfilesViewBuilderProvider;

  private final Provider<OrderCreationSettingsViewBuilder> orderCreationSettingsViewFactoryProvider;

  private final Provider<BuyerTerminalSettingsViewBuilder> buyerTerminalSettingsViewFactoryProvider;

  private final Provider<OrderTicketsSettingsViewBuilder> orderTicketsSettingsViewFactoryProvider;

  /**
   * Assigns the seven providers without calling them, so constructing the factory creates none of
   * the view builders.
   */
  public SettingsAppletViewBuilder_Factory(
      Provider<PaymentViewBuilder> paymentViewFactoryProvider,
      Provider<SignatureReceiptSettingsViewBuilder> signatureReceiptSettingsViewBuilderProvider,
      Provider<PaymentSoundSettingsViewBuilder> paymentSoundSettingsViewBuilderProvider,
      Provider<ConfigureProfilesViewBuilder> configureProfilesViewBuilderProvider,
      Provider<OrderCreationSettingsViewBuilder> orderCreationSettingsViewFactoryProvider,
      Provider<BuyerTerminalSettingsViewBuilder> buyerTerminalSettingsViewFactoryProvider,
      Provider<OrderTicketsSettingsViewBuilder> orderTicketsSettingsViewFactoryProvider) {
    this.paymentViewFactoryProvider = paymentViewFactoryProvider;
    this.signatureReceiptSettingsViewBuilderProvider = signatureReceiptSettingsViewBuilderProvider;
    this.paymentSoundSettingsViewBuilderProvider = paymentSoundSettingsViewBuilderProvider;
    this.configureProfilesViewBuilderProvider = configureProfilesViewBuilderProvider;
    this.orderCreationSettingsViewFactoryProvider = orderCreationSettingsViewFactoryProvider;
    this.buyerTerminalSettingsViewFactoryProvider = buyerTerminalSettingsViewFactoryProvider;
    this.orderTicketsSettingsViewFactoryProvider = orderTicketsSettingsViewFactoryProvider;
  }

  @Override
  public SettingsAppletViewBuilder get() {
    // Resolves every provider on every call and returns a new SettingsAppletViewBuilder. No
    // instance is cached here, so whether the builders are shared depends on what each provider
    // returns. The arguments must stay in this order, because newInstance passes them by position
    // to the constructor.
    return newInstance(paymentViewFactoryProvider.get(), signatureReceiptSettingsViewBuilderProvider.get(), paymentSoundSettingsViewBuilderProvider.get(), configureProfilesViewBuilderProvider.get(), orderCreationSettingsViewFactoryProvider.get(), buyerTerminalSettingsViewFactoryProvider.get(), orderTicketsSettingsViewFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static SettingsAppletViewBuilder_Factory create(
      Provider<PaymentViewBuilder> paymentViewFactoryProvider,
      Provider<SignatureReceiptSettingsViewBuilder> signatureReceiptSettingsViewBuilderProvider,
      Provider<PaymentSoundSettingsViewBuilder> paymentSoundSettingsViewBuilderProvider,
      Provider<ConfigureProfilesViewBuilder> configureProfilesViewBuilderProvider,
      Provider<OrderCreationSettingsViewBuilder> orderCreationSettingsViewFactoryProvider,
      Provider<BuyerTerminalSettingsViewBuilder> buyerTerminalSettingsViewFactoryProvider,
      Provider<OrderTicketsSettingsViewBuilder> orderTicketsSettingsViewFactoryProvider) {
    return new SettingsAppletViewBuilder_Factory(paymentViewFactoryProvider, signatureReceiptSettingsViewBuilderProvider, paymentSoundSettingsViewBuilderProvider, configureProfilesViewBuilderProvider, orderCreationSettingsViewFactoryProvider, buyerTerminalSettingsViewFactoryProvider, orderTicketsSettingsViewFactoryProvider);
  }

  /**
   * Constructs the view builder directly from resolved builders. get funnels through here, so
   * construction happens in one place.
   */
  public static SettingsAppletViewBuilder newInstance(PaymentViewBuilder paymentViewFactory,
      SignatureReceiptSettingsViewBuilder signatureReceiptSettingsViewBuilder,
      PaymentSoundSettingsViewBuilder paymentSoundSettingsViewBuilder,
      ConfigureProfilesViewBuilder configureProfilesViewBuilder,
      OrderCreationSettingsViewBuilder orderCreationSettingsViewFactory,
      BuyerTerminalSettingsViewBuilder buyerTerminalSettingsViewFactory,
      OrderTicketsSettingsViewBuilder orderTicketsSettingsViewFactory) {
    // The arguments are passed through unchanged, and none is checked for null.
    return new SettingsAppletViewBuilder(paymentViewFactory, signatureReceiptSettingsViewBuilder, paymentSoundSettingsViewBuilder, configureProfilesViewBuilder, orderCreationSettingsViewFactory, buyerTerminalSettingsViewFactory, orderTicketsSettingsViewFactory);
  }
}
