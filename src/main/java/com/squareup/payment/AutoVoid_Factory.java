/*
 * Builds AutoVoid instances for dependency injection from seven providers. get resolves most of
 * them to values on each call, but it passes the CurrencyCode provider through unresolved and
 * wraps the CancelCheckoutTaskQueue provider with DoubleCheck.lazy. That wrapping gives each new
 * AutoVoid its own Lazy, which calls the provider at most once, on first use. As a result, a queue
 * is requested only when a dangling orders checkout is found. create and newInstance are the
 * static entry points for wrapping providers and for building from ready values.
 */
package com.squareup.payment;

import com.squareup.cardreader.felica.FelicaMediumTimeoutService;
import com.squareup.checkoutflow.core.cancelcheckout.CancelCheckoutTaskQueue;
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutStatus;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo;
import com.squareup.notifications.AutoVoidNotifier;
import com.squareup.protos.common.CurrencyCode;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoVoid_Factory implements Factory<AutoVoid> {
  private final Provider<DanglingAuth> danglingAuthProvider;

  private final Provider<AutoVoidNotifier> autoVoidNotifierProvider;

  private final Provider<DanglingMiryo> danglingMiryoProvider;

  private final Provider<FelicaMediumTimeoutService> felicaMediumTimeoutServiceProvider;

  /**
   * Forwarded as is, because AutoVoid calls its get inside its own constructor.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<OrdersCheckoutStatus> ordersCheckoutStatusProvider;

  /**
   * Stored as a plain Provider, and the Lazy is made for each AutoVoid in get.
   */
  private final Provider<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueLazyProvider;

  public AutoVoid_Factory(Provider<DanglingAuth> danglingAuthProvider,
      Provider<AutoVoidNotifier> autoVoidNotifierProvider,
      Provider<DanglingMiryo> danglingMiryoProvider,
      Provider<FelicaMediumTimeoutService> felicaMediumTimeoutServiceProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<OrdersCheckoutStatus> ordersCheckoutStatusProvider,
      Provider<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueLazyProvider) {
    this.danglingAuthProvider = danglingAuthProvider;
    this.autoVoidNotifierProvider = autoVoidNotifierProvider;
    this.danglingMiryoProvider = danglingMiryoProvider;
    this.felicaMediumTimeoutServiceProvider = felicaMediumTimeoutServiceProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.ordersCheckoutStatusProvider = ordersCheckoutStatusProvider;
    this.cancelCheckoutTaskQueueLazyProvider = cancelCheckoutTaskQueueLazyProvider;
  }

  @Override
  public AutoVoid get() {
    // A new DoubleCheck.lazy is made on each call, so separate AutoVoid instances do not share a
    // memoized queue, although the provider itself may still return the same one.
    return newInstance(danglingAuthProvider.get(), autoVoidNotifierProvider.get(), danglingMiryoProvider.get(), felicaMediumTimeoutServiceProvider.get(), currencyCodeProvider, ordersCheckoutStatusProvider.get(), DoubleCheck.lazy(cancelCheckoutTaskQueueLazyProvider));
  }

  public static AutoVoid_Factory create(Provider<DanglingAuth> danglingAuthProvider,
      Provider<AutoVoidNotifier> autoVoidNotifierProvider,
      Provider<DanglingMiryo> danglingMiryoProvider,
      Provider<FelicaMediumTimeoutService> felicaMediumTimeoutServiceProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<OrdersCheckoutStatus> ordersCheckoutStatusProvider,
      Provider<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueLazyProvider) {
    return new AutoVoid_Factory(danglingAuthProvider, autoVoidNotifierProvider, danglingMiryoProvider, felicaMediumTimeoutServiceProvider, currencyCodeProvider, ordersCheckoutStatusProvider, cancelCheckoutTaskQueueLazyProvider);
  }

  /**
   * Takes the currency as a Provider and the queue as a Lazy to match AutoVoid's constructor,
   * which resolves the currency at once and the queue only on demand.
   */
  public static AutoVoid newInstance(DanglingAuth danglingAuth,
      AutoVoidNotifier autoVoidNotifier, DanglingMiryo danglingMiryo,
      FelicaMediumTimeoutService felicaMediumTimeoutService,
      Provider<CurrencyCode> currencyCodeProvider,
      OrdersCheckoutStatus ordersCheckoutStatus,
      Lazy<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueLazy) {
    return new AutoVoid(danglingAuth, autoVoidNotifier, danglingMiryo, felicaMediumTimeoutService, currencyCodeProvider, ordersCheckoutStatus, cancelCheckoutTaskQueueLazy);
  }
}
