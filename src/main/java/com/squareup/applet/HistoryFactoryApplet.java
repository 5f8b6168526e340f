/*
 * Base for applets that build their own navigation history. activate resets the container's
 * history with this applet as the factory, replacing the current screens. createHistory starts
 * from the home history when there is none, or stacks the home screens onto the current one, and
 * then pushes this applet's screens on top. pushActivationScreen instead moves forward, pushing
 * only the applet's screens onto the current history. Permissions are gathered from the visible
 * sections of the optional entry point.
 */
package com.squareup.applet;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Histories;
import com.squareup.permissions.Permission;
import com.squareup.ui.main.HistoryFactory;
import com.squareup.ui.main.Home;
import com.squareup.ui.main.HomeKt;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;

import flow.Direction;
import flow.History;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Applet that acts as its own history factory.
 */
public abstract class HistoryFactoryApplet extends Applet
    implements HistoryFactory {

  protected final Lazy<PosContainer> container;
  /**
   * Null when the one-argument constructor is used, which makes getPermissions return null.
   */
  protected final AppletEntryPoint appletEntryPoint;

  protected HistoryFactoryApplet(Lazy<PosContainer> container) {
    this.container = container;
    appletEntryPoint = null;
  }

  protected HistoryFactoryApplet(Lazy<PosContainer> container, AppletEntryPoint entryPoint) {
    this.container = container;
    this.appletEntryPoint = entryPoint;
  }

  @Override public final void activate() {
    container.get().resetHistory(this, Direction.REPLACE);
  }

  @Override public final void pushActivationScreen() {
    HistoryFactory historyFactory = new HistoryFactory() {
      @Override public History createHistory(Home home, History current) {
        List<ContainerTreeKey> pushes = HistoryFactoryApplet.this.getHomeScreens(current);

        if (current == null) {
          // getHomeScreens' order is used as is here, both for a new history and for pushStack,
          // while createHistory reverses each list before pushStack.
          return History.emptyBuilder().addAll(pushes).build();
        } else {
          return Histories.pushStack(current, pushes).getFirst();
        }
      }

      @Override public Set<Permission> getPermissions() {
        return HistoryFactoryApplet.this.getPermissions();
      }
    };

    container.get().resetHistory(historyFactory, Direction.FORWARD);
  }

  @Override
  public final History createHistory(Home home, History current) {
    History newHistory = current;
    if (newHistory == null) {
      // Use the home history as a base for applet history.
      newHistory = HomeKt.getHomeHistory(home, null);
    } else {
      // Reverse so the screens end up in the history in the right order
      List<? extends ContainerTreeKey> pushes = reverse(home.getHomeScreens(current));
      // pushStack returns a pair whose first element is the resulting history.
      newHistory = Histories.pushStack(newHistory, pushes).getFirst();
    }

    // Reverse so the screens end up in the history in the right order
    List<? extends ContainerTreeKey> pushes = reverse(getHomeScreens(current));
    // getHomeScreens receives the original current history, possibly null, not the rebuilt one.
    return Histories.pushStack(newHistory, pushes).getFirst();
  }

  protected abstract List<ContainerTreeKey> getHomeScreens(History current);

  public String getIntentScreenExtra() {
    return null;
  }

  private static <T> List<T> reverse(List<T> list) {
    // Reverses a copy, so the caller's list is left untouched.
    ArrayList<T> copy = new ArrayList<>(list);
    Collections.reverse(copy);
    return copy;
  }

  @Override public Set<Permission> getPermissions() {
    if (appletEntryPoint == null) {
      return null;
    }

    Set<Permission> permissions = new HashSet<>();
    for (AppletSection section : appletEntryPoint.getAllSections()) {
      SectionAccess access = section.getAccessControl();
      // Hidden sections add nothing. For example, visible A {P1}, hidden B {P2} and visible C {P1,
      // P3} give {P1, P3}.
      if (access.determineVisibility()) {
        Set<Permission> sectionPermissions = access.getPermissions();
        if (sectionPermissions.isEmpty()) {
          // A visible section without required permissions means no permission set applies.
          return null;
        }
        else {
          permissions.addAll(sectionPermissions);
        }
      }
    }


    // Also null when no section is visible or no visible section added a permission.
    return permissions.isEmpty() ? null : permissions;
  }

}
