/*
 * Supplies the invoices app's help applet entry point. It hands the injected selected-section
 * setting, the permission enforcer and eight section objects straight to the HelpAppletEntryPoint
 * base class and adds no behavior of its own.
 */
package com.squareup.invoices.help

import com.squareup.help.legal.PosLegalSection
import com.squareup.help.referrals.ReferralsSection
import com.squareup.help.setupguide.SetupGuideSection
import com.squareup.help.troubleshooting.TroubleshootingSection
import com.squareup.help.tutorials.TutorialsSection
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.ui.help.HelpAppletSelectedSectionSetting
import com.squareup.ui.help.about.AboutSection
import com.squareup.ui.help.api.HelpAppletEntryPoint
import com.squareup.ui.help.help.HelpSection
import com.squareup.ui.help.orders.OrdersSection
import javax.inject.Inject

class IposHelpAppletEntryPoint @Inject constructor(
  helpAppletSelectedSectionSetting: HelpAppletSelectedSectionSetting,
  gatekeeper: EmployeePermissionEnforcer,
  helpSection: HelpSection,
  setupGuideSection: SetupGuideSection,
  tutorialsSection: TutorialsSection,
  ordersSection: OrdersSection,
  troubleshootingSection: TroubleshootingSection,
  aboutSection: AboutSection,
  legalSection: PosLegalSection,
  referralsSection: ReferralsSection
) : HelpAppletEntryPoint(
    helpAppletSelectedSectionSetting,
    gatekeeper,
    helpSection,
    setupGuideSection,
    tutorialsSection,
    ordersSection,
    troubleshootingSection,
    aboutSection,
    legalSection,
    referralsSection
)
