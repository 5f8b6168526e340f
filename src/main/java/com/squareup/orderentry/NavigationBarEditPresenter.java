/*
 * Handles a long-pressed page tab by logging a PageTabLongPress event and opening
 * PageLabelEditScreen for that page's favorites id and current name, on top of the tab and
 * selection handling it inherits.
 */
package com.squareup.orderentry;

import com.squareup.analytics.Analytics;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.orderentry.pages.LegacyOrderEntryPage;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;
import com.squareup.util.Strings;

import flow.Flow;

import javax.inject.Inject;

public class NavigationBarEditPresenter extends NavigationBarAbstractPresenter {
  private final Flow flow;
  private final Analytics analytics;

  @Inject public NavigationBarEditPresenter(
      LegacyOrderEntryPages orderEntryPages,
      Flow flow,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics,
      Device device,
      TutorialCore tutorialCore,
      @LegacyCheckoutLibraryList LibraryListStateManager legacyLibraryListStateManager) {
    super(device, orderEntryPages, legacyLibraryListStateManager, analytics, tutorialCore);
    this.analytics = analytics;
    this.flow = flow;
  }

  @Override public void tabLongClicked(LegacyOrderEntryPage tab) {
    // A page counts as renamable when its name is not blank; "" or only spaces give false.
    boolean renamablePage = !Strings.isBlank(tab.getName());
    // This presenter always reports the long press as made in editing mode.
    final boolean isEditing = true;
    analytics.logEvent(new PageTabLongPress(renamablePage, isEditing));
    // flow.set moves to the edit screen; the name passed along may be blank.
    flow.set(new PageLabelEditScreen(tab.getFavoritesPageId(), tab.getName()));
  }
}
