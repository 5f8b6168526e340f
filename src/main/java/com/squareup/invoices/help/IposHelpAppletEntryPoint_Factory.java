/*
 * Assembles IposHelpAppletEntryPoint from ten collaborators: the selected-section setting, an
 * EmployeePermissionEnforcer passed as gatekeeper, and eight sections (help, setup guide,
 * tutorials, orders, troubleshooting, about, legal and referrals). The factory keeps one provider
 * per collaborator. get() resolves all ten and passes them to newInstance, which calls the entry
 * point's constructor with the same arguments in the same order. create and the public constructor
 * take the providers in that same order.
 */
package com.squareup.invoices.help;

import com.squareup.help.legal.PosLegalSection;
import com.squareup.help.referrals.ReferralsSection;
import com.squareup.help.setupguide.SetupGuideSection;
import com.squareup.help.troubleshooting.TroubleshootingSection;
import com.squareup.help.tutorials.TutorialsSection;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.ui.help.HelpAppletSelectedSectionSetting;
import com.squareup.ui.help.about.AboutSection;
import com.squareup.ui.help.help.HelpSection;
import com.squareup.ui.help.orders.OrdersSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposHelpAppletEntryPoint_Factory implements Factory<IposHelpAppletEntryPoint> {
  private final Provider<HelpAppletSelectedSectionSetting> helpAppletSelectedSectionSettingProvider;

  /**
   * Reaches the entry point as its second argument, gatekeeper, though its type is
   * EmployeePermissionEnforcer.
   */
  private final Provider<EmployeePermissionEnforcer> gatekeeperProvider;

  /**
   * The eight section providers from here on map one to one onto section parameters of the entry
   * point, in the order they are declared.
   */
  private final Provider<HelpSection> helpSectionProvider;

  private final Provider<SetupGuideSection> setupGuideSectionProvider;

  private final Provider<TutorialsSection> tutorialsSectionProvider;

  private final Provider<OrdersSection> ordersSectionProvider;

  private final Provider<TroubleshootingSection> troubleshootingSectionProvider;

  private final Provider<AboutSection> aboutSectionProvider;

  /**
   * Supplies the PosLegalSection that reaches the entry point as its ninth argument, legalSection.
   */
  private final Provider<PosLegalSection> legalSectionProvider;

  private final Provider<ReferralsSection> referralsSectionProvider;

  public IposHelpAppletEntryPoint_Factory(
      Provider<HelpAppletSelectedSectionSetting> helpAppletSelectedSectionSettingProvider,
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<HelpSection> helpSectionProvider, Provider<SetupGuideSection> setupGuideSectionProvider,
      Provider<TutorialsSection> tutorialsSectionProvider,
      Provider<OrdersSection> ordersSectionProvider,
      Provider<TroubleshootingSection> troubleshootingSectionProvider,
      Provider<AboutSection> aboutSectionProvider, Provider<PosLegalSection> legalSectionProvider,
      Provider<ReferralsSection> referralsSectionProvider) {
    this.helpAppletSelectedSectionSettingProvider = helpAppletSelectedSectionSettingProvider;
    this.gatekeeperProvider = gatekeeperProvider;
    this.helpSectionProvider = helpSectionProvider;
    this.setupGuideSectionProvider = setupGuideSectionProvider;
    this.tutorialsSectionProvider = tutorialsSectionProvider;
    this.ordersSectionProvider = ordersSectionProvider;
    this.troubleshootingSectionProvider = troubleshootingSectionProvider;
    this.aboutSectionProvider = aboutSectionProvider;
    this.legalSectionProvider = legalSectionProvider;
    this.referralsSectionProvider = referralsSectionProvider;
  }

  @Override
  public IposHelpAppletEntryPoint get() {
    // All ten providers are resolved on every call, left to right, before the entry point is
    // constructed. If any provider throws, nothing is built, and this factory caches nothing
    // between calls.
    return newInstance(helpAppletSelectedSectionSettingProvider.get(), gatekeeperProvider.get(),
        helpSectionProvider.get(), setupGuideSectionProvider.get(), tutorialsSectionProvider.get(),
        ordersSectionProvider.get(), troubleshootingSectionProvider.get(),
        aboutSectionProvider.get(), legalSectionProvider.get(), referralsSectionProvider.get());
  }

  public static IposHelpAppletEntryPoint_Factory create(
      Provider<HelpAppletSelectedSectionSetting> helpAppletSelectedSectionSettingProvider,
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<HelpSection> helpSectionProvider, Provider<SetupGuideSection> setupGuideSectionProvider,
      Provider<TutorialsSection> tutorialsSectionProvider,
      Provider<OrdersSection> ordersSectionProvider,
      Provider<TroubleshootingSection> troubleshootingSectionProvider,
      Provider<AboutSection> aboutSectionProvider, Provider<PosLegalSection> legalSectionProvider,
      Provider<ReferralsSection> referralsSectionProvider) {
    // Every provider has a distinct type parameter, so putting them in the wrong order here or in
    // the constructor fails to compile instead of wiring the wrong section.
    return new IposHelpAppletEntryPoint_Factory(helpAppletSelectedSectionSettingProvider,
        gatekeeperProvider, helpSectionProvider, setupGuideSectionProvider,
        tutorialsSectionProvider, ordersSectionProvider, troubleshootingSectionProvider,
        aboutSectionProvider, legalSectionProvider, referralsSectionProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all ten values. It adds no
   * checks of its own, so null arguments reach the constructor unchanged.
   */
  public static IposHelpAppletEntryPoint newInstance(
      HelpAppletSelectedSectionSetting helpAppletSelectedSectionSetting,
      EmployeePermissionEnforcer gatekeeper, HelpSection helpSection,
      SetupGuideSection setupGuideSection, TutorialsSection tutorialsSection,
      OrdersSection ordersSection, TroubleshootingSection troubleshootingSection,
      AboutSection aboutSection, PosLegalSection legalSection,
      ReferralsSection referralsSection) {
    return new IposHelpAppletEntryPoint(helpAppletSelectedSectionSetting, gatekeeper, helpSection,
        setupGuideSection, tutorialsSection, ordersSection, troubleshootingSection, aboutSection,
        legalSection, referralsSection);
  }
}
