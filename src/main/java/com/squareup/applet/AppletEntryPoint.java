/*
 * Remembers an applet's last chosen section by storing that section's class name in a string
 * preference, and decides which screen the applet opens on. The preferred section is the one whose
 * class name matches the stored value, or the default section if none matches. getInitialScreen
 * checks that section's permissions and visibility. If the check fails, it selects and persists
 * the first passing section in insertion order, and throws when no section passes. getRedirect
 * applies the same check to the section that owns a given path.
 */
package com.squareup.applet;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Masters;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An entry point to an applet, which leads to any one of potentially many {@link AppletSection}s.
 */
public class AppletEntryPoint {

  private final Preference<String> selectedSectionPreference;
  private final EmployeePermissionEnforcer gatekeeper;
  private final AppletSection defaultSection;
  private final Set<AppletSection> allSections;

  public AppletEntryPoint(Preference<String> selectedSectionPreference,
      EmployeePermissionEnforcer gatekeeper, AppletSection defaultSection,
      AppletSection... nonDefaultSections) {
    this.selectedSectionPreference = selectedSectionPreference;
    this.gatekeeper = gatekeeper;
    this.defaultSection = defaultSection;
    // The LinkedHashSet keeps the default section first and the others in argument order, which
    // sets the fallback order in getInitialScreen; equal sections are kept once.
    Set<AppletSection> all = new LinkedHashSet<>();
    all.add(defaultSection);
    Collections.addAll(all, nonDefaultSections);
    allSections = Collections.unmodifiableSet(all);
  }

  public Set<AppletSection> getAllSections() {
    return allSections;
  }

  public void setSelectedSection(AppletSection applet) {
    setSelectedSection(applet.getClass());
  }

  public void setSelectedSection(Class<? extends AppletSection> appletClass) {
    // Sections are identified by class name only, so two sections of the same class cannot be told
    // apart and lookup picks the first match.
    selectedSectionPreference.set(appletClass.getName());
  }

  /**
   * Skips both the permission and the visibility checks.
   */
  ContainerTreeKey getInitialScreenWithoutAccessChecking() {
    return getPreferredSection().getInitialScreen();
  }

  public ContainerTreeKey getInitialScreen() {
    AppletSection section = getPreferredSection();
    if (canAccess(section) && section.getAccessControl().determineVisibility()) {
      return section.getInitialScreen();
    }

    for (AppletSection applet : allSections) {
      if (canAccess(applet) && applet.getAccessControl().determineVisibility()) {
        // Persisting the fallback makes it the preferred section on the next lookup.
        setSelectedSection(applet);
        return applet.getInitialScreen();
      }
    }

    throw new NoSectionsAvailableException(
        new NoSectionsAvailable(gatekeeper, allSections).generateErrorMessage());
  }

  private AppletSection getPreferredSection() {
    // When the preference gives no usable value, the default section's class name is used instead.
    String className = Preconditions.nonNull(
        Strings.valueOrDefault(selectedSectionPreference.get(), () -> defaultSection.getClass().getName()),
        "className");

    for (AppletSection section : allSections) {
      if (className.equals(section.getClass().getName())) {
        return section;
      }
    }

    // A stored name that matches no section, for example one no longer passed in, falls back to
    // the default.
    return defaultSection;
  }

  /** Redirects the user to the initial screen if the given path is disabled. */
  public ContainerTreeKey getRedirect(ContainerTreeKey path) {
    Class<?> pathSection = Masters.getSection(path);
    // A path with no section is never redirected; null means keep the path as is.
    if (pathSection == null) return null;

    for (AppletSection section : allSections) {
      if (section.getClass() == pathSection) {

        if (!canAccess(section) || !section.getAccessControl().determineVisibility()) {
          return getInitialScreen();
        }
      }
    }
    return null;
  }

  private boolean canAccess(AppletSection applet) {
    // An unrestricted section always passes; a restricted one needs any one of its listed
    // permissions.
    return !applet.isRestricted() || gatekeeper.hasAnyPermission(
        applet.getAccessControl().getPermissions());
  }
}
