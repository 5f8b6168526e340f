/*
 * Describes what the invoices help applet shows: the section rows, the tutorials, the About
 * version text and whether library links can be clicked. Every value comes from injected objects,
 * so the class only chooses and orders them. IposHelpAppletSettingsModule binds it as
 * HelpAppletSettings.
 */
package com.squareup.invoices.help

import com.squareup.help.legal.PosLegalSection
import com.squareup.help.referrals.ReferralsSection
import com.squareup.help.setupguide.SetupGuideSection
import com.squareup.help.troubleshooting.TroubleshootingSection
import com.squareup.help.tutorials.TutorialsSection
import com.squareup.help.tutorials.content.FeeTutorialEntry
import com.squareup.help.tutorials.content.R12Tutorial
import com.squareup.help.tutorials.content.R6Tutorial
import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.help.HelpAppletSectionsListEntry
import com.squareup.ui.help.about.AboutSection
import com.squareup.ui.help.api.HelpAppletSettings
import com.squareup.ui.help.help.HelpSection
import com.squareup.ui.help.orders.OrdersSection
import com.squareup.util.PosSdkVersionName
import com.squareup.util.SquareCollections
import javax.inject.Inject

class IposHelpAppletSettings @Inject constructor(
  private val helpSectionListEntry: HelpSection.ListEntry,
  private val setupGuideListEntry: SetupGuideSection.ListEntry,
  private val tutorialsSectionEntry: TutorialsSection.ListEntry,
  private val ordersSectionListEntry: OrdersSection.ListEntry,
  private val troubleshootingSectionEntry: TroubleshootingSection.ListEntry,
  private val aboutSectionListEntry: AboutSection.ListEntry,
  private val legalSectionListEntry: PosLegalSection.ListEntry,
  private val referralsSectionListEntry: ReferralsSection.ListEntry,
  private val r12Tutorial: R12Tutorial,
  private val r6Tutorial: R6Tutorial,
  private val feeTutorial: FeeTutorialEntry,
  @PosSdkVersionName private val registerVersionName: String
) : HelpAppletSettings {
  /**
   * The eight section entries are listed in this order, with referrals placed ahead of
   * troubleshooting, about and legal. The list is wrapped with SquareCollections.unmodifiableList.
   */
  override fun helpAppletSectionsEntries(): List<HelpAppletSectionsListEntry> =
    SquareCollections.unmodifiableList<HelpAppletSectionsListEntry>(
        helpSectionListEntry,
        setupGuideListEntry,
        tutorialsSectionEntry,
        ordersSectionListEntry,
        referralsSectionListEntry,
        troubleshootingSectionEntry,
        aboutSectionListEntry,
        legalSectionListEntry
    )

  /**
   * Three tutorials are listed in this order: the fee entry first, then r12Tutorial, then
   * r6Tutorial.
   */
  override fun helpAppletTutorials(): List<HelpAppletContent> =
    SquareCollections.unmodifiableList<HelpAppletContent>(
        feeTutorial,
        r12Tutorial,
        r6Tutorial
    )

  override fun aboutVersionString(): String = registerVersionName

  /**
   * Always true; no feature flag or setting is consulted.
   */
  override fun canClickLibraryLinks(): Boolean = true
}
