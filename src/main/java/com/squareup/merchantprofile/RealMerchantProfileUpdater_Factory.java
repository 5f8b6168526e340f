/*
 * Dagger factory for RealMerchantProfileUpdater. It holds one Provider per constructor argument.
 * Each get() takes a value from every provider and passes them to newInstance, which calls the
 * constructor. The static create method builds the factory the same way as the public constructor.
 * The argument order in get(), newInstance and the constructor must stay aligned, because some
 * arguments share a type and the compiler would not catch a swap.
 */
package com.squareup.merchantprofile;

import android.app.Application;
import android.app.NotificationManager;

import com.squareup.account.PersistentAccountService;
import com.squareup.notification.NotificationWrapper;
import com.squareup.util.AppNameFormatter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RealMerchantProfileUpdater_Factory implements Factory<RealMerchantProfileUpdater> {
  /**
   * Supplies the Application that newInstance passes to the updater as its context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PersistentAccountService> accountServiceProvider;

  private final Provider<MerchantProfileService> serviceProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Executor> fileExecutorProvider;

  /**
   * rpcSchedulerProvider and mainSchedulerProvider have the same type, so swapping them still
   * compiles. Only their positions in get() and newInstance keep the two schedulers apart.
   */
  private final Provider<Scheduler> rpcSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NotificationWrapper> notificationWrapperProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  /**
   * Supplies the MerchantProfileState handed to the updater as its last constructor argument.
   */
  private final Provider<MerchantProfileState> merchantProfileStateProvider;

  public RealMerchantProfileUpdater_Factory(
      Provider<Application> contextProvider,
      Provider<PersistentAccountService> accountServiceProvider,
      Provider<MerchantProfileService> serviceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Executor> fileExecutorProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<AppNameFormatter> appNameFormatterProvider,
      Provider<MerchantProfileState> merchantProfileStateProvider) {
    this.contextProvider = contextProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.serviceProvider = serviceProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.fileExecutorProvider = fileExecutorProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
    this.merchantProfileStateProvider = merchantProfileStateProvider;
  }

  @Override
  public RealMerchantProfileUpdater get() {
    // Reads each provider once per call, in constructor order, and caches nothing between calls.
    // Two get() calls therefore build two updaters, each from whatever the providers return at
    // that time.
    return newInstance(
        contextProvider.get(),
        accountServiceProvider.get(),
        serviceProvider.get(),
        notificationManagerProvider.get(),
        fileExecutorProvider.get(),
        rpcSchedulerProvider.get(),
        mainSchedulerProvider.get(),
        notificationWrapperProvider.get(),
        appNameFormatterProvider.get(),
        merchantProfileStateProvider.get());
  }

  public static RealMerchantProfileUpdater_Factory create(
      Provider<Application> contextProvider,
      Provider<PersistentAccountService> accountServiceProvider,
      Provider<MerchantProfileService> serviceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Executor> fileExecutorProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<AppNameFormatter> appNameFormatterProvider,
      Provider<MerchantProfileState> merchantProfileStateProvider) {
    // Stores the providers without reading any of them, so no dependency is built before get()
    // runs.
    return new RealMerchantProfileUpdater_Factory(
        contextProvider,
        accountServiceProvider,
        serviceProvider,
        notificationManagerProvider,
        fileExecutorProvider,
        rpcSchedulerProvider,
        mainSchedulerProvider,
        notificationWrapperProvider,
        appNameFormatterProvider,
        merchantProfileStateProvider);
  }

  /**
   * Calls the constructor with the given values and the same argument order that get() uses, so
   * code with ready values can build an updater without providers.
   */
  public static RealMerchantProfileUpdater newInstance(
      Application context,
      PersistentAccountService accountService,
      MerchantProfileService service,
      NotificationManager notificationManager,
      Executor fileExecutor,
      Scheduler rpcScheduler,
      Scheduler mainScheduler,
      NotificationWrapper notificationWrapper,
      AppNameFormatter appNameFormatter,
      MerchantProfileState merchantProfileState) {
    return new RealMerchantProfileUpdater(
        context,
        accountService,
        service,
        notificationManager,
        fileExecutor,
        rpcScheduler,
        mainScheduler,
        notificationWrapper,
        appNameFormatter,
        merchantProfileState);
  }
}
