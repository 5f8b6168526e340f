/*
 * Builds the help applet's section list from the entries in HelpAppletSettings, keeping only those
 * whose section access control reports visible at construction time. It logs analytics when a
 * section is selected and marks referrals as viewed.
 */
package com.squareup.ui.help;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.ClickEvent;
import com.squareup.applet.AppletSection;
import com.squareup.applet.AppletSectionsList;
import com.squareup.applet.AppletSectionsListEntry;
import com.squareup.help.referrals.ReferralsSection;
import com.squareup.referrals.ReferralsVisibility;
import com.squareup.ui.help.api.HelpAppletEntryPoint;
import com.squareup.ui.help.api.HelpAppletSettings;

import javax.inject.Inject;

public class HelpAppletSectionsList extends AppletSectionsList {

  private final HelpAppletSelectedSectionSetting helpAppletSelectedSectionSetting;
  private final Analytics analytics;
  private final ReferralsVisibility referralsVisibility;

  @Inject HelpAppletSectionsList(HelpAppletEntryPoint helpAppletEntryPoint,
      HelpAppletSettings helpAppletSettings,
      HelpAppletSelectedSectionSetting helpAppletSelectedSectionSetting,
      Analytics analytics,
      ReferralsVisibility referralsVisibility) {
    super(helpAppletEntryPoint);
    this.helpAppletSelectedSectionSetting = helpAppletSelectedSectionSetting;
    this.analytics = analytics;
    this.referralsVisibility = referralsVisibility;

    // Visibility is checked once here; later access changes do not add or remove entries.
    for (AppletSectionsListEntry entry : helpAppletSettings.helpAppletSectionsEntries()) {
      if (isVisible(entry)) {
        visibleEntries.add(entry);
      }
    }
  }

  /**
   * The tap is logged, and referrals are marked viewed, only when the section's class name differs
   * from the stored name. The referrals click event is logged on every ReferralsSection selection.
   * The cast requires each selected section to be an AbstractHelpSection.
   */
  @Override public void setSelectedSection(AppletSection section) {
    String previouslySelectedSectionName = helpAppletSelectedSectionSetting.get();

    if (!section.getClass().getName().equals(previouslySelectedSectionName)) {
      AbstractHelpSection helpSection = (AbstractHelpSection) section;
      analytics.logTap(helpSection.tapName());
      if (section instanceof ReferralsSection) {
        referralsVisibility.markReferralViewed();
      }
    }
    if (section instanceof ReferralsSection) {
      analytics.logEvent(new ClickEvent("Support: Get Free Processing Navigation"));
    }

    super.setSelectedSection(section);
  }

  private boolean isVisible(AppletSectionsListEntry entry) {
    return entry.getSection().getAccessControl().determineVisibility();
  }
}
