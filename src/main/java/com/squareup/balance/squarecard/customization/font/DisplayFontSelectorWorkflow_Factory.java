/*
 * Produces DisplayFontSelectorWorkflow objects for Dagger from three providers: analytics, a
 * bitmap converter and the fonts repository. The constructor and create only store the providers.
 * get resolves each provider and forwards the results to newInstance, which calls the workflow's
 * constructor with them in that same order.
 */
package com.squareup.balance.squarecard.customization.font;

import com.squareup.balance.squarecard.customization.BitmapConverter;
import com.squareup.balance.squarecard.customization.CardCustomizationAnalytics;
import com.squareup.balance.squarecard.customization.font.data.FontsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayFontSelectorWorkflow_Factory implements Factory<DisplayFontSelectorWorkflow> {
  private final Provider<CardCustomizationAnalytics> analyticsProvider;

  private final Provider<BitmapConverter> bitmapConverterProvider;

  /**
   * FetchFontsWorkflow's factory also takes a FontsRepository. Whether both workflows get one
   * shared object depends on this provider's binding, not on this factory.
   */
  private final Provider<FontsRepository> fontsRepositoryProvider;

  public DisplayFontSelectorWorkflow_Factory(
      Provider<CardCustomizationAnalytics> analyticsProvider,
      Provider<BitmapConverter> bitmapConverterProvider,
      Provider<FontsRepository> fontsRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.bitmapConverterProvider = bitmapConverterProvider;
    this.fontsRepositoryProvider = fontsRepositoryProvider;
  }

  @Override
  public DisplayFontSelectorWorkflow get() {
    // Each call yields a new workflow. The argument order must match newInstance's parameter list.
    return newInstance(analyticsProvider.get(), bitmapConverterProvider.get(), fontsRepositoryProvider.get());
  }

  public static DisplayFontSelectorWorkflow_Factory create(
      Provider<CardCustomizationAnalytics> analyticsProvider,
      Provider<BitmapConverter> bitmapConverterProvider,
      Provider<FontsRepository> fontsRepositoryProvider) {
    return new DisplayFontSelectorWorkflow_Factory(analyticsProvider, bitmapConverterProvider, fontsRepositoryProvider);
  }

  public static DisplayFontSelectorWorkflow newInstance(CardCustomizationAnalytics analytics,
      BitmapConverter bitmapConverter, FontsRepository fontsRepository) {
    return new DisplayFontSelectorWorkflow(analytics, bitmapConverter, fontsRepository);
  }
}
