/*
 * Wires up dependency injection for the payment and checkout workflows. Its static provider
 * methods turn RxSharedPreferences into typed Preference objects under qualifier annotations, so
 * consumers ask for a qualified Preference rather than a raw key. Each abstract binding maps an
 * interface the workflows depend on to the concrete class to inject. One multibinding declares a
 * qualified set of payment view builders.
 */
package com.squareup.tenderpayment;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow;
import com.squareup.buyercheckout.BuyerCheckoutConfig;
import com.squareup.buyercheckout.CustomerCheckoutSettings;
import com.squareup.buyercheckout.DefaultCustomerCheckoutEnabled;
import com.squareup.buyercheckout.RealBillBuyerCheckoutWorkflow;
import com.squareup.buyercheckout.RealCustomerCheckoutSettings;
import com.squareup.buyercheckout.RealSelectMethodBuyerCheckoutEnabled;
import com.squareup.buyercheckout.SelectMethodBuyerCheckoutEnabled;
import com.squareup.buyercheckout.SkipCartScreenEnabled;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap;
import com.squareup.tenderpayment.sellercashreceived.RealSoloSellerCashReceivedViewBuilder;
import com.squareup.tenderpayment.sellercashreceived.RealSoloSellerCashReceivedWorkflow;
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedViewBuilder;
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedWorkflow;
import com.squareup.tenderpayment.separatetender.RealSeparateTenderHandler;
import com.squareup.tenderpayment.separatetender.SeparateTenderHandler;
import com.squareup.ui.seller.RealCardSellerWorkflow;
import com.squareup.ui.settings.signatureAndReceipt.DefaultChangeHudToaster;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;
import javax.inject.Qualifier;

/**
 * Abstract because the binding methods have no bodies. Only the static provider methods run code.
 */
@Module
public abstract class CommonPaymentWorkflowModule {
  /** Keys apart the String set preference of the employees who saw the collect cash modal. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface CollectCashModalShown {
  }

  /**
   * Reads the boolean stored under "default-customer-checkout-enabled" and falls back to true when
   * nothing is stored, so customer checkout starts out enabled. Renaming the key would leave
   * previously saved values unreachable.
   */
  @Provides
  @DefaultCustomerCheckoutEnabled
  static Preference<Boolean> provideDefaultCustomerCheckoutEnabled(
      RxSharedPreferences preferences
  ) {
    return preferences.getBoolean("default-customer-checkout-enabled", true);
  }

  /**
   * The returned Preference reads and writes the set stored under "collect-cash-modal-shown".
   * Every injection point with this qualifier sees the same stored data.
   */
  @Provides
  @CollectCashModalShown
  static Preference<Set<String>> provideCollectCashModalShown(
      RxSharedPreferences preferences) {
    return preferences.getStringSet("collect-cash-modal-shown");
  }

  /**
   * Determines if the cart screen will be displayed in checkout workflow.
   */
  @Provides
  @SkipCartScreenEnabled
  static Preference<Boolean> provideSkipCartScreenEnabled(
      RxSharedPreferences preferences
  ) {
    // Unlike the checkout default above, this falls back to false, so the cart screen is shown
    // unless the stored value says to skip it.
    return preferences.getBoolean("skip-cart-screen-enabled", false);
  }

  /**
   * Whenever PaymentViewBuilder is requested, a RealPaymentViewBuilder is injected in its place.
   */
  @Binds
  abstract PaymentViewBuilder providePaymentViewFactory(RealPaymentViewBuilder real);

  @Multibinds
  @ForPayment
  abstract Set<PaymentViewBuilder> multibindsPaymentViewFactories();

  /**
   * Requests for TenderPaymentV2Workflow are served by TenderPaymentWorkflow, so that class must
   * implement the V2 interface.
   */
  @Binds
  abstract TenderPaymentV2Workflow provideTenderPaymentWorkflow(
      TenderPaymentWorkflow impl
  );

  @Binds
  abstract BillBuyerCheckoutWorkflow provideBuyerCheckoutWorkflow(
      RealBillBuyerCheckoutWorkflow impl
  );

  @Binds
  abstract TenderOptionMap provideTenderOptionMap(
      RealTenderOptionMap real
  );

  @Binds
  abstract BuyerCheckoutConfig provideBuyerCheckoutConfig(
      RealBuyerCheckoutConfig impl
  );

  @Binds
  abstract CustomerCheckoutSettings provideCustomerCheckoutSettings(
      RealCustomerCheckoutSettings impl
  );

  @Binds
  abstract ManualCardEntryScreenDataHelper provideManualCardEntryScreenDataHelper(
      RealManualCardEntryScreenDataHelper impl
  );

  @Binds
  abstract SelectMethodBuyerCheckoutEnabled provideSelectMethodBuyerCheckoutEnabled(
      RealSelectMethodBuyerCheckoutEnabled impl
  );

  @Binds
  abstract ChangeHudToaster provideChangeHudToaster(
      DefaultChangeHudToaster impl
  );

  @Binds
  abstract SeparateTenderHandler provideSeparateTenderTransaction(
      RealSeparateTenderHandler impl
  );

  @Binds
  abstract CardSellerWorkflow provideCardSellerWorkflow(
      RealCardSellerWorkflow impl
  );

  @Binds
  abstract SoloSellerCashReceivedViewBuilder provideSoloSellerCashReceivedViewFactory(
      RealSoloSellerCashReceivedViewBuilder real
  );

  @Binds
  abstract SoloSellerCashReceivedWorkflow provideSoloSellerCashReceivedWorkflow(
      RealSoloSellerCashReceivedWorkflow impl
  );
}
