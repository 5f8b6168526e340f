/*
 * Builds IposHelpAppletSettings from twelve values: eight section list entries (help, setup guide,
 * tutorials, orders, troubleshooting, about, legal, referrals), the R12Tutorial, R6Tutorial and
 * FeeTutorialEntry objects, and a String named registerVersionName. One provider per value is
 * stored at construction. get() resolves all twelve in declaration order and hands them to
 * newInstance, which forwards them unchanged to the settings constructor. The factory holds no
 * other state and caches nothing, so each get() yields a new settings object.
 */
package com.squareup.invoices.help;

import com.squareup.help.legal.PosLegalSection;
import com.squareup.help.referrals.ReferralsSection;
import com.squareup.help.setupguide.SetupGuideSection;
import com.squareup.help.troubleshooting.TroubleshootingSection;
import com.squareup.help.tutorials.TutorialsSection;
import com.squareup.help.tutorials.content.FeeTutorialEntry;
import com.squareup.help.tutorials.content.R12Tutorial;
import com.squareup.help.tutorials.content.R6Tutorial;
import com.squareup.ui.help.about.AboutSection;
import com.squareup.ui.help.help.HelpSection;
import com.squareup.ui.help.orders.OrdersSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposHelpAppletSettings_Factory implements Factory<IposHelpAppletSettings> {
  /**
   * These providers give the nested ListEntry types of their section classes, not the section
   * objects that the entry point factory receives.
   */
  private final Provider<HelpSection.ListEntry> helpSectionListEntryProvider;

  private final Provider<SetupGuideSection.ListEntry> setupGuideListEntryProvider;

  private final Provider<TutorialsSection.ListEntry> tutorialsSectionEntryProvider;

  private final Provider<OrdersSection.ListEntry> ordersSectionListEntryProvider;

  private final Provider<TroubleshootingSection.ListEntry> troubleshootingSectionEntryProvider;

  private final Provider<AboutSection.ListEntry> aboutSectionListEntryProvider;

  private final Provider<PosLegalSection.ListEntry> legalSectionListEntryProvider;

  private final Provider<ReferralsSection.ListEntry> referralsSectionListEntryProvider;

  /**
   * The three tutorial providers feed the ninth to eleventh constructor arguments, in the order
   * R12Tutorial, R6Tutorial, FeeTutorialEntry.
   */
  private final Provider<R12Tutorial> r12TutorialProvider;

  private final Provider<R6Tutorial> r6TutorialProvider;

  private final Provider<FeeTutorialEntry> feeTutorialProvider;

  /**
   * The only provider of a general-purpose type. Its value reaches the settings as the twelfth
   * argument, registerVersionName, and it is resolved again on every get().
   */
  private final Provider<String> registerVersionNameProvider;

  public IposHelpAppletSettings_Factory(
      Provider<HelpSection.ListEntry> helpSectionListEntryProvider,
      Provider<SetupGuideSection.ListEntry> setupGuideListEntryProvider,
      Provider<TutorialsSection.ListEntry> tutorialsSectionEntryProvider,
      Provider<OrdersSection.ListEntry> ordersSectionListEntryProvider,
      Provider<TroubleshootingSection.ListEntry> troubleshootingSectionEntryProvider,
      Provider<AboutSection.ListEntry> aboutSectionListEntryProvider,
      Provider<PosLegalSection.ListEntry> legalSectionListEntryProvider,
      Provider<ReferralsSection.ListEntry> referralsSectionListEntryProvider,
      Provider<R12Tutorial> r12TutorialProvider, Provider<R6Tutorial> r6TutorialProvider,
      Provider<FeeTutorialEntry> feeTutorialProvider,
      Provider<String> registerVersionNameProvider) {
    // Only stores the providers and calls none of them, so building the factory does not yet need
    // any section or tutorial to exist.
    this.helpSectionListEntryProvider = helpSectionListEntryProvider;
    this.setupGuideListEntryProvider = setupGuideListEntryProvider;
    this.tutorialsSectionEntryProvider = tutorialsSectionEntryProvider;
    this.ordersSectionListEntryProvider = ordersSectionListEntryProvider;
    this.troubleshootingSectionEntryProvider = troubleshootingSectionEntryProvider;
    this.aboutSectionListEntryProvider = aboutSectionListEntryProvider;
    this.legalSectionListEntryProvider = legalSectionListEntryProvider;
    this.referralsSectionListEntryProvider = referralsSectionListEntryProvider;
    this.r12TutorialProvider = r12TutorialProvider;
    this.r6TutorialProvider = r6TutorialProvider;
    this.feeTutorialProvider = feeTutorialProvider;
    this.registerVersionNameProvider = registerVersionNameProvider;
  }

  @Override
  public IposHelpAppletSettings get() {
    // Resolution follows field order. If any provider throws, the values already fetched are
    // dropped and no settings object is built.
    return newInstance(helpSectionListEntryProvider.get(), setupGuideListEntryProvider.get(),
        tutorialsSectionEntryProvider.get(), ordersSectionListEntryProvider.get(),
        troubleshootingSectionEntryProvider.get(), aboutSectionListEntryProvider.get(),
        legalSectionListEntryProvider.get(), referralsSectionListEntryProvider.get(),
        r12TutorialProvider.get(), r6TutorialProvider.get(), feeTutorialProvider.get(),
        registerVersionNameProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order.
   */
  public static IposHelpAppletSettings_Factory create(
      Provider<HelpSection.ListEntry> helpSectionListEntryProvider,
      Provider<SetupGuideSection.ListEntry> setupGuideListEntryProvider,
      Provider<TutorialsSection.ListEntry> tutorialsSectionEntryProvider,
      Provider<OrdersSection.ListEntry> ordersSectionListEntryProvider,
      Provider<TroubleshootingSection.ListEntry> troubleshootingSectionEntryProvider,
      Provider<AboutSection.ListEntry> aboutSectionListEntryProvider,
      Provider<PosLegalSection.ListEntry> legalSectionListEntryProvider,
      Provider<ReferralsSection.ListEntry> referralsSectionListEntryProvider,
      Provider<R12Tutorial> r12TutorialProvider, Provider<R6Tutorial> r6TutorialProvider,
      Provider<FeeTutorialEntry> feeTutorialProvider,
      Provider<String> registerVersionNameProvider) {
    // No two of the twelve parameters share a type, so passing them out of order here or in the
    // constructor is a compile error, not a silent miswiring.
    return new IposHelpAppletSettings_Factory(helpSectionListEntryProvider,
        setupGuideListEntryProvider, tutorialsSectionEntryProvider,
        ordersSectionListEntryProvider, troubleshootingSectionEntryProvider,
        aboutSectionListEntryProvider, legalSectionListEntryProvider,
        referralsSectionListEntryProvider, r12TutorialProvider, r6TutorialProvider,
        feeTutorialProvider, registerVersionNameProvider);
  }

  /**
   * For callers that already hold the twelve values. It performs no checks, so a null entry passes
   * straight to the settings constructor.
   */
  public static IposHelpAppletSettings newInstance(HelpSection.ListEntry helpSectionListEntry,
      SetupGuideSection.ListEntry setupGuideListEntry,
      TutorialsSection.ListEntry tutorialsSectionEntry,
      OrdersSection.ListEntry ordersSectionListEntry,
      TroubleshootingSection.ListEntry troubleshootingSectionEntry,
      AboutSection.ListEntry aboutSectionListEntry, PosLegalSection.ListEntry legalSectionListEntry,
      ReferralsSection.ListEntry referralsSectionListEntry, R12Tutorial r12Tutorial,
      R6Tutorial r6Tutorial, FeeTutorialEntry feeTutorial, String registerVersionName) {
    return new IposHelpAppletSettings(helpSectionListEntry, setupGuideListEntry,
        tutorialsSectionEntry, ordersSectionListEntry, troubleshootingSectionEntry,
        aboutSectionListEntry, legalSectionListEntry, referralsSectionListEntry, r12Tutorial,
        r6Tutorial, feeTutorial, registerVersionName);
  }
}
