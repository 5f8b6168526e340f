/*
 * Dagger members injector that fills an UploadItemizationPhoto's injected fields from four
 * providers. injectMembers first sets the main scheduler through Retrofit2Task's own injector,
 * then sets the payment service, Picasso and the file-thread scheduler through this class's static
 * setters. Each provider's get is called once per injectMembers call, so whether instances are
 * shared depends on the providers' bindings.
 */
package com.squareup.queue;

import com.squareup.picasso.Picasso;
import com.squareup.server.payment.PaymentService;
import com.squareup.thread.FileThread;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UploadItemizationPhoto_MembersInjector
    implements MembersInjector<UploadItemizationPhoto> {
  /**
   * Supplies the Retrofit2Task superclass field; it has the same Scheduler type as
   * fileThreadSchedulerProvider, so swapping the two constructor arguments would still compile but
   * wire the wrong scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Scheduler> fileThreadSchedulerProvider;
  public UploadItemizationPhoto_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.picassoProvider = picassoProvider;
    this.fileThreadSchedulerProvider = fileThreadSchedulerProvider;
  }
  /**
   * Static factory that takes its arguments in the constructor's order.
   */
  public static MembersInjector<UploadItemizationPhoto> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    return new UploadItemizationPhoto_MembersInjector(mainSchedulerProvider, paymentServiceProvider, picassoProvider, fileThreadSchedulerProvider);
  }
  @Override
  public void injectMembers(UploadItemizationPhoto instance) {
    // Superclass field first, delegated to Retrofit2Task's injector.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectFileThreadScheduler(instance, fileThreadSchedulerProvider.get());
  }
  public static void injectPaymentService(UploadItemizationPhoto instance,
      PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
  public static void injectPicasso(UploadItemizationPhoto instance, Picasso picasso) {
    instance.picasso = picasso;
  }
  /**
   * The qualifier marks which Scheduler binding this setter expects; the static setters can be
   * called alone to set a single field.
   */
  @FileThread
  public static void injectFileThreadScheduler(UploadItemizationPhoto instance,
      Scheduler fileThreadScheduler) {
    instance.fileThreadScheduler = fileThreadScheduler;
  }
}
