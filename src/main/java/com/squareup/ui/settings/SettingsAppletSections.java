package com.squareup.ui.settings;

import java.util.List;

/** The entries of the settings applet's section list, in the order they are shown. */
public interface SettingsAppletSections {
  List<SettingsAppletSectionsListEntry> orderedEntries();
}
