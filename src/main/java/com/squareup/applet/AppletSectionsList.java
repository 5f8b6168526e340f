/*
 * Base class holding the visible section entries that subclasses fill in, and passing selection
 * changes to the entry point. getLastSelectedSection matches the stored preference to a visible
 * entry by comparing initial-screen names. Whatever it returns is also persisted as the selected
 * section.
 */
package com.squareup.applet;

import com.squareup.container.ContainerTreeKey;
import com.squareup.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Data object that contains the list of visible section entries.
 */
public abstract class AppletSectionsList {
  /**
   * Mutable and handed out by reference from getVisibleEntries; subclasses fill it.
   */
  protected final List<AppletSectionsListEntry> visibleEntries = new ArrayList<>();
  private final AppletEntryPoint entryPoint;

  protected AppletSectionsList(AppletEntryPoint entryPoint) {
    this.entryPoint = entryPoint;
  }

  public void setSelectedSection(AppletSection section) {
    entryPoint.setSelectedSection(section);
  }

  public AppletSection getLastSelectedSection() {
    // Name of the preferred section's initial screen, taken without permission or visibility
    // checks.
    String initialScreenName = entryPoint.getInitialScreenWithoutAccessChecking().getName();
    // Throws when the list is empty, which guards the get(0) below.
    Preconditions.nonEmpty(visibleEntries, "Applets must have at least 1 visible section!");

    for (AppletSectionsListEntry entry : visibleEntries) {
      ContainerTreeKey section = entry.section.getInitialScreen();
      // Entries whose section has no initial screen are skipped.
      if (section != null && section.getName().equals(initialScreenName)) {
        setSelectedSection(entry.section);
        return entry.section;
      }
    }

    // Grab the first one, to avoid the risk of not ever selecting a section.
    AppletSection section = visibleEntries.get(0).section;
    setSelectedSection(section);
    return section;
  }

  public List<AppletSectionsListEntry> getVisibleEntries() {
    return visibleEntries;
  }
}
