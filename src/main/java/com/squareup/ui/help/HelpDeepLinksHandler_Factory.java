/*
 * Builds HelpDeepLinksHandler instances from seven providers covering orders and referrals
 * visibility, the history builder, three help sections and the server feature set. The constructor
 * and create merely store the providers. get resolves every one of them on each call and passes
 * them, in the handler constructor's order, to newInstance. Because nothing is resolved up front,
 * creating this factory costs nothing until a handler is requested, and each get constructs a new
 * handler. newInstance also serves callers that already hold the seven values.
 */
package com.squareup.ui.help;

import com.squareup.featuresuggestion.FeatureSuggestionSection;
import com.squareup.help.tutorials.TutorialsSection;
import com.squareup.referrals.ReferralsVisibility;
import com.squareup.settings.server.Features;
import com.squareup.ui.help.help.HelpSection;
import com.squareup.ui.help.orders.OrdersVisibility;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class HelpDeepLinksHandler_Factory implements Factory<HelpDeepLinksHandler> {
  private final Provider<OrdersVisibility> ordersVisibilityProvider;

  private final Provider<ReferralsVisibility> referralsVisibilityProvider;

  private final Provider<HelpAppletHistoryBuilder> helpAppletHistoryBuilderProvider;

  private final Provider<HelpSection> helpSectionProvider;

  private final Provider<TutorialsSection> tutorialsSectionProvider;

  private final Provider<FeatureSuggestionSection> featureSuggestionSectionProvider;

  private final Provider<Features> featuresProvider;

  public HelpDeepLinksHandler_Factory(Provider<OrdersVisibility> ordersVisibilityProvider,
      Provider<ReferralsVisibility> referralsVisibilityProvider,
      Provider<HelpAppletHistoryBuilder> helpAppletHistoryBuilderProvider,
      Provider<HelpSection> helpSectionProvider,
      Provider<TutorialsSection> tutorialsSectionProvider,
      Provider<FeatureSuggestionSection> featureSuggestionSectionProvider,
      Provider<Features> featuresProvider) {
    this.ordersVisibilityProvider = ordersVisibilityProvider;
    this.referralsVisibilityProvider = referralsVisibilityProvider;
    this.helpAppletHistoryBuilderProvider = helpAppletHistoryBuilderProvider;
    this.helpSectionProvider = helpSectionProvider;
    this.tutorialsSectionProvider = tutorialsSectionProvider;
    this.featureSuggestionSectionProvider = featureSuggestionSectionProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public HelpDeepLinksHandler get() {
    // All seven providers are queried in the order the handler's constructor expects; swapping two
    // of the same type here would silently miswire the handler.
    return newInstance(ordersVisibilityProvider.get(), referralsVisibilityProvider.get(),
        helpAppletHistoryBuilderProvider.get(), helpSectionProvider.get(),
        tutorialsSectionProvider.get(), featureSuggestionSectionProvider.get(),
        featuresProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments; no provider is resolved at
   * this point.
   */
  public static HelpDeepLinksHandler_Factory create(
      Provider<OrdersVisibility> ordersVisibilityProvider,
      Provider<ReferralsVisibility> referralsVisibilityProvider,
      Provider<HelpAppletHistoryBuilder> helpAppletHistoryBuilderProvider,
      Provider<HelpSection> helpSectionProvider,
      Provider<TutorialsSection> tutorialsSectionProvider,
      Provider<FeatureSuggestionSection> featureSuggestionSectionProvider,
      Provider<Features> featuresProvider) {
    return new HelpDeepLinksHandler_Factory(ordersVisibilityProvider, referralsVisibilityProvider,
        helpAppletHistoryBuilderProvider, helpSectionProvider, tutorialsSectionProvider,
        featureSuggestionSectionProvider, featuresProvider);
  }

  /**
   * Constructs the handler straight from resolved values, bypassing the providers, so it can be
   * used where the seven dependencies already exist.
   */
  public static HelpDeepLinksHandler newInstance(OrdersVisibility ordersVisibility,
      ReferralsVisibility referralsVisibility, HelpAppletHistoryBuilder helpAppletHistoryBuilder,
      HelpSection helpSection, TutorialsSection tutorialsSection,
      FeatureSuggestionSection featureSuggestionSection, Features features) {
    return new HelpDeepLinksHandler(ordersVisibility, referralsVisibility,
        helpAppletHistoryBuilder, helpSection, tutorialsSection, featureSuggestionSection,
        features);
  }
}
