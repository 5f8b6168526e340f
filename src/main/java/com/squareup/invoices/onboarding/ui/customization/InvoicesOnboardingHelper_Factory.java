/*
 * Creates InvoicesOnboardingHelper objects for Dagger from seven dependencies: a
 * MerchantProfileUpdater, an InvoicesBitmaps, a scheduler, a temporary photo directory, a default
 * currency code, a Clock and Res. The constructor keeps only providers. get() resolves them all on
 * each call and hands them to newInstance, which calls the helper's constructor.
 * InvoicesOnboardingRunner_Factory takes a provider of this helper type, so the helper can be
 * resolved while a runner is being built.
 */
package com.squareup.invoices.onboarding.ui.customization;

import com.squareup.invoices.onboarding.util.InvoicesBitmaps;
import com.squareup.merchantprofile.MerchantProfileUpdater;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Provider;

public final class InvoicesOnboardingHelper_Factory implements Factory<InvoicesOnboardingHelper> {
  private final Provider<MerchantProfileUpdater> merchantProfileUpdaterProvider;

  private final Provider<InvoicesBitmaps> invoicesBitmapsProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * A plain java.io.File. Nothing here checks that the directory exists or can be written, so that
   * rests with whatever binding supplies it.
   */
  private final Provider<File> tempPhotoDirProvider;

  private final Provider<CurrencyCode> defaultCurrencyCodeProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Res> resProvider;

  public InvoicesOnboardingHelper_Factory(
      Provider<MerchantProfileUpdater> merchantProfileUpdaterProvider,
      Provider<InvoicesBitmaps> invoicesBitmapsProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<File> tempPhotoDirProvider,
      Provider<CurrencyCode> defaultCurrencyCodeProvider, Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    this.merchantProfileUpdaterProvider = merchantProfileUpdaterProvider;
    this.invoicesBitmapsProvider = invoicesBitmapsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.tempPhotoDirProvider = tempPhotoDirProvider;
    this.defaultCurrencyCodeProvider = defaultCurrencyCodeProvider;
    this.clockProvider = clockProvider;
    this.resProvider = resProvider;
  }

  @Override
  public InvoicesOnboardingHelper get() {
    // Each call resolves all seven providers again in parameter order. Unless those providers are
    // scoped, the temp directory, currency code and clock come fresh from them every time.
    return newInstance(merchantProfileUpdaterProvider.get(), invoicesBitmapsProvider.get(), mainSchedulerProvider.get(), tempPhotoDirProvider.get(), defaultCurrencyCodeProvider.get(), clockProvider.get(), resProvider.get());
  }

  public static InvoicesOnboardingHelper_Factory create(
      Provider<MerchantProfileUpdater> merchantProfileUpdaterProvider,
      Provider<InvoicesBitmaps> invoicesBitmapsProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<File> tempPhotoDirProvider,
      Provider<CurrencyCode> defaultCurrencyCodeProvider, Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    return new InvoicesOnboardingHelper_Factory(merchantProfileUpdaterProvider, invoicesBitmapsProvider, mainSchedulerProvider, tempPhotoDirProvider, defaultCurrencyCodeProvider, clockProvider, resProvider);
  }

  /**
   * Direct construction path for callers that already hold the seven values; get() uses it as
   * well.
   */
  public static InvoicesOnboardingHelper newInstance(
      MerchantProfileUpdater merchantProfileUpdater, InvoicesBitmaps invoicesBitmaps,
      Scheduler mainScheduler, File tempPhotoDir, CurrencyCode defaultCurrencyCode, Clock clock,
      Res res) {
    return new InvoicesOnboardingHelper(merchantProfileUpdater, invoicesBitmaps, mainScheduler, tempPhotoDir, defaultCurrencyCode, clock, res);
  }
}
