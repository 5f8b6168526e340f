package com.squareup.ui.settings;

import com.squareup.container.ContainerTreeKey;
import com.squareup.deeplinks.DeepLinkResult;
import com.squareup.permissions.Permission;
import com.squareup.ui.main.HistoryFactory;
import com.squareup.ui.main.Home;
import com.squareup.ui.main.HomeKt;

import flow.History;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettingsHistoryFactory implements HistoryFactory {

  private final List<ContainerTreeKey> screens;
  private final Set<Permission> permissions;

  private SettingsHistoryFactory(List<ContainerTreeKey> screens, Set<Permission> permissions) {
    // This is a read-only view, not a copy. Later changes to the caller's list would still show
    // through.
    this.screens = Collections.unmodifiableList(screens);
    this.permissions = permissions;
  }

  //region HistoryFactory
  @Override public History createHistory(Home home, History currentHistory) {
    // SettingsSectionsScreen always sits directly below the requested screens, on top of the home
    // history.
    History.Builder builder = HomeKt.buildUpon(home, currentHistory)
        .push(SettingsSectionsScreen.INSTANCE);
    // Screens are pushed in list order, so the last one in the list ends up on top.
    for (ContainerTreeKey screen : screens) {
      builder.push(screen);
    }
    return builder.build();
  }

  @Override public Set<Permission> getPermissions() {
    // This is null for factories made by noPermissions. Callers must treat null as "no
    // restriction".
    return permissions;
  }
  //endregion

  /**
   * @param screen The {@link ContainerTreeKey} to show inside settings.
   * @param alternatePermissions The {@link Permission}s required to access this
   * deep link. May be empty, in which case only {@link Permission#SETTINGS}
   * will be required.
   */
  public static DeepLinkResult withPermissions(ContainerTreeKey screen,
      Permission... alternatePermissions) {
    return withPermissions(Collections.singletonList(screen), alternatePermissions);
  }

  /**
   * @param screens The {@link ContainerTreeKey}s to show inside settings.
   * @param alternatePermissions The {@link Permission}s required to access this
   * deep link. May be empty, in which case only {@link Permission#SETTINGS}
   * will be required.
   */
  public static DeepLinkResult withPermissions(List<ContainerTreeKey> screens,
      Permission... alternatePermissions) {
    // Duplicate permissions collapse into one. An empty varargs array leaves a set that holds only
    // SETTINGS after the next line.
    Set<Permission> permissionSet = new HashSet<>(Arrays.asList(alternatePermissions));

    // SETTINGS is always added, so it is present even when alternates are given.
    permissionSet.add(Permission.SETTINGS);

    return new DeepLinkResult(new SettingsHistoryFactory(screens, permissionSet));
  }

  /**
   * Use this version when the associated
   * deep link does not have permission restrictions.
   * @param screen The {@link ContainerTreeKey} to show inside settings.
   */
  public static DeepLinkResult noPermissions(ContainerTreeKey screen) {
    // This passes null for the permissions, not an empty set.
    return new DeepLinkResult(
        new SettingsHistoryFactory(Collections.singletonList(screen), null));
  }
}
