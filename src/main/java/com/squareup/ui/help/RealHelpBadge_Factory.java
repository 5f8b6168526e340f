/*
 * Builds RealHelpBadge instances for Dagger. The constructor stores one javax.inject Provider per
 * dependency, and each get() call pulls a value from every provider and hands them to newInstance,
 * which calls the RealHelpBadge constructor. create() is a static way to build the factory from
 * the same providers. newInstance() lets callers that already hold the dependencies skip the
 * providers. The argument order is the same in all three methods and must match the RealHelpBadge
 * constructor.
 */
package com.squareup.ui.help;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.help.tutorials.TutorialsSections;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealHelpBadge_Factory implements Factory<RealHelpBadge> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Features> featuresProvider;

  /**
   * The three loyalty tutorial providers share the type Provider<Preference<Boolean>>, so the
   * compiler cannot catch two of them being swapped. Position alone decides which preference
   * reaches which RealHelpBadge parameter, here and in create and newInstance.
   */
  private final Provider<Preference<Boolean>> loyaltyEnrollTutorialViewedProvider;

  private final Provider<Preference<Boolean>> loyaltyAdjustPointsTutorialViewedProvider;

  private final Provider<Preference<Boolean>> loyaltyRedeemRewardsTutorialViewedProvider;

  private final Provider<HelpAppletSectionsList> helpAppletSectionsListProvider;

  private final Provider<TutorialsSections> tutorialsSectionsProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealHelpBadge_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<Preference<Boolean>> loyaltyEnrollTutorialViewedProvider,
      Provider<Preference<Boolean>> loyaltyAdjustPointsTutorialViewedProvider,
      Provider<Preference<Boolean>> loyaltyRedeemRewardsTutorialViewedProvider,
      Provider<HelpAppletSectionsList> helpAppletSectionsListProvider,
      Provider<TutorialsSections> tutorialsSectionsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.loyaltyEnrollTutorialViewedProvider = loyaltyEnrollTutorialViewedProvider;
    this.loyaltyAdjustPointsTutorialViewedProvider = loyaltyAdjustPointsTutorialViewedProvider;
    this.loyaltyRedeemRewardsTutorialViewedProvider = loyaltyRedeemRewardsTutorialViewedProvider;
    this.helpAppletSectionsListProvider = helpAppletSectionsListProvider;
    this.tutorialsSectionsProvider = tutorialsSectionsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealHelpBadge get() {
    return newInstance(
        accountStatusSettingsProvider.get(),
        featuresProvider.get(),
        loyaltyEnrollTutorialViewedProvider.get(),
        loyaltyAdjustPointsTutorialViewedProvider.get(),
        loyaltyRedeemRewardsTutorialViewedProvider.get(),
        helpAppletSectionsListProvider.get(),
        tutorialsSectionsProvider.get(),
        threadEnforcerProvider.get());
  }

  /**
   * Static counterpart of the constructor with no checks of its own. A null provider is stored as
   * given and only fails with a NullPointerException when get() runs.
   */
  public static RealHelpBadge_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<Preference<Boolean>> loyaltyEnrollTutorialViewedProvider,
      Provider<Preference<Boolean>> loyaltyAdjustPointsTutorialViewedProvider,
      Provider<Preference<Boolean>> loyaltyRedeemRewardsTutorialViewedProvider,
      Provider<HelpAppletSectionsList> helpAppletSectionsListProvider,
      Provider<TutorialsSections> tutorialsSectionsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealHelpBadge_Factory(
        accountStatusSettingsProvider,
        featuresProvider,
        loyaltyEnrollTutorialViewedProvider,
        loyaltyAdjustPointsTutorialViewedProvider,
        loyaltyRedeemRewardsTutorialViewedProvider,
        helpAppletSectionsListProvider,
        tutorialsSectionsProvider,
        threadEnforcerProvider);
  }

  /**
   * Direct construction path with no providers in between. The arguments reach RealHelpBadge in
   * the order they arrive, so the three Boolean preferences must be passed enroll, adjust points,
   * redeem rewards.
   */
  public static RealHelpBadge newInstance(
      AccountStatusSettings accountStatusSettings,
      Features features,
      Preference<Boolean> loyaltyEnrollTutorialViewed,
      Preference<Boolean> loyaltyAdjustPointsTutorialViewed,
      Preference<Boolean> loyaltyRedeemRewardsTutorialViewed,
      HelpAppletSectionsList helpAppletSectionsList,
      TutorialsSections tutorialsSections,
      ThreadEnforcer threadEnforcer) {
    return new RealHelpBadge(
        accountStatusSettings,
        features,
        loyaltyEnrollTutorialViewed,
        loyaltyAdjustPointsTutorialViewed,
        loyaltyRedeemRewardsTutorialViewed,
        helpAppletSectionsList,
        tutorialsSections,
        threadEnforcer);
  }
}
