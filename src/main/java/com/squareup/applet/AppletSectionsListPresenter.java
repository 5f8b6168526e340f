/*
 * Presents the visible applet sections as a list. The constructor copies the visible entries once,
 * and the view's adapter reads the count, titles, value streams and selection state from that copy
 * by position. On load the view builds and refreshes its adapter, then scrolls to the last
 * selected section, but only when there is no saved state. A click records the section as selected
 * in the shared sections list and sets the flow to that section's initial screen; on larger
 * screens, where rows are checkable, the adapter is then redrawn so the check moves.
 */
package com.squareup.applet;

import android.os.Bundle;

import com.squareup.container.ContainerTreeKey;
import com.squareup.util.Device;

import flow.Flow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import mortar.ViewPresenter;

/**
 * Displays a master list of applet sections.
 */
public class AppletSectionsListPresenter extends ViewPresenter<AppletSectionsListView> {

  private final AppletSectionsList appletSectionsList;
  private final Flow flow;
  private final Device device;

  /**
   * Elements are copied in the constructor, so entries added to or removed from the sections list
   * afterwards are not seen here, and every position below refers to this copy.
   */
  private final List<AppletSectionsListEntry> visibleEntries = new ArrayList<>();
  private final boolean isAppRefreshEnabled;

  public AppletSectionsListPresenter(AppletSectionsList appletSectionsList, Flow flow,
      Device device) {
    // Defaults to no app-refresh back handling, so the view installs no back handler.
    this(appletSectionsList, flow, device, false);
  }

  public AppletSectionsListPresenter(AppletSectionsList appletSectionsList, Flow flow,
      Device device, boolean isAppRefreshEnabled) {
    this.appletSectionsList = appletSectionsList;
    this.flow = flow;
    this.device = device;
    this.isAppRefreshEnabled = isAppRefreshEnabled;
    visibleEntries.addAll(appletSectionsList.getVisibleEntries());
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    getView().createAdapter();
    getView().refreshAdapter();

    if (savedInstanceState == null) {
      snapToSelectedSection();
    }
  }

  public void onSectionClicked(int position) {
    if (useCheckableRows() && isSectionSelected(position)) {
      // The currently-selected row was clicked. No need to reset the container.
      return;
    }
    AppletSection section = visibleEntries.get(position).getSection();
    // The selection must be stored before the redraw below, because isSectionSelected compares
    // each row against the last selected section.
    appletSectionsList.setSelectedSection(section);
    ContainerTreeKey initialLayer = section.getInitialScreen();

    flow.set(initialLayer);

    if (!device.isPhoneOrPortraitLessThan10Inches()) {
      // Checkable rows show the selection, so redraw them after the selection changed.
      getView().refreshAdapter();
    }
  }

  public boolean useCheckableRows() {
    // On larger screens the list shows which row is currently selected.
    return !device.isPhoneOrPortraitLessThan10Inches();
  }

  public int getSectionCount() {
    return visibleEntries.size();
  }

  public AppletSectionsListEntry getEntry(int position) {
    return visibleEntries.get(position);
  }

  public boolean isSectionSelected(int position) {
    // Compares by identity, so an equal but distinct section instance does not count as selected.
    return getEntry(position).getSection() == appletSectionsList.getLastSelectedSection();
  }

  public String getSectionName(int position) {
    return getEntry(position).getTitleText();
  }

  public Observable<String> getSectionValue(int position) {
    return getEntry(position).getValueTextObservable();
  }

  public void refresh() {
    getView().refreshAdapter();
  }

  protected boolean isAppRefreshEnabled() {
    return isAppRefreshEnabled;
  }

  protected void onBackPressed() {
    this.flow.goBack();
  }

  private void snapToSelectedSection() {
    AppletSection selected = appletSectionsList.getLastSelectedSection();
    // Stays -1 when the last selected section is not among the visible entries, and that -1 is
    // passed to the view unchanged.
    int position = -1;
    for (int i = 0; i < visibleEntries.size(); i++) {
      if (visibleEntries.get(i).getSection() == selected) {
        position = i;
        break;
      }
    }
    getView().scrollToSection(position);
  }

  /**
   * Called by the view each time a row bound to this position has been measured.
   */
  public void rowDisplayed(int position) {
    // Hook for subclasses.
  }
}
