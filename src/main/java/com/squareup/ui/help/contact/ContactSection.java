/*
 * Help-applet section for calling support whose initial screen is the ContactScreen singleton and
 * whose tap is logged as SUPPORT_CONTACT.
 */
package com.squareup.ui.help.contact;

import com.squareup.analytics.RegisterTapName;
import com.squareup.applet.SectionAccess;
import com.squareup.applet.help.R;
import com.squareup.ui.help.AbstractHelpSection;
import com.squareup.ui.help.HelpAppletSectionsListEntry;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

import javax.inject.Inject;

public class ContactSection extends AbstractHelpSection {

  @Inject ContactSection() {
    // Hands AbstractHelpSection a new SectionAccess built with no arguments.
    super(new SectionAccess());
  }

  @Override
  public RegisterTreeKey getInitialScreen() {
    return ContactScreen.INSTANCE;
  }

  @Override public RegisterTapName tapName() {
    return RegisterTapName.SUPPORT_CONTACT;
  }

  /**
   * Sections-list row pairing this section with the call_support label, the same string
   * ContactCoordinator uses for its title.
   */
  public static final class ListEntry extends HelpAppletSectionsListEntry {

    @Inject
    public ListEntry(ContactSection section, Res res) {
      super(section, R.string.call_support, res);
    }
  }
}
