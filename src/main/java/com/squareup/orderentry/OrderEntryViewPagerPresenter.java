/*
 * Drives OrderEntryViewPager from the shared page list and the current page key. On entering its
 * scope it caches the latest page list and current key. When the view loads, it subscribes again
 * to move the pager, refresh its adapter and turn paging on or off from the interaction mode and
 * library search state, and then installs the adapter. The index accessors at the end, which the
 * view's adapter calls, all read latestPages, so a page list must have arrived before the adapter
 * is installed. Scopes of favorites pages are collected as partners, marked current when first
 * seen and unmarked when this scope exits.
 */
package com.squareup.orderentry;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.squareup.container.MortarScopeContainer;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.pages.LegacyOrderEntryPage;
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey;
import com.squareup.orderentry.pages.LegacyOrderEntryPageList;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.items.ItemsAppletGateway;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Device;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

import timber.log.Timber;

public class OrderEntryViewPagerPresenter extends ViewPresenter<OrderEntryViewPager> {
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final RootContainerConfiguration rootConfig;
  private final ItemsAppletGateway itemsAppletGateway;
  private final TutorialCore tutorialCore;

  private OrderEntryScreen orderEntryScreen;
  private final Device device;
  private final LegacyOrderEntryPages orderEntryPages;
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Written by both the scope-level and the view-level subscriptions; every index lookup reads it.
   */
  private LegacyOrderEntryPageList latestPages;
  // Cache the current page key so we can scroll to the right place after inserting pages.
  private LegacyOrderEntryPageKey currentPage;

  /**
   * Insertion-ordered and free of duplicates, so each partner scope is marked current only once.
   */
  private final Set<MortarScope> partners = new LinkedHashSet<>();

  @Inject public OrderEntryViewPagerPresenter(Device device,
      LegacyOrderEntryScreenState orderEntryScreenState,
      RootContainerConfiguration rootConfig,
      LegacyOrderEntryPages orderEntryPages,
      ItemsAppletGateway itemsAppletGateway, TutorialCore tutorialCore) {
    super();
    this.device = device;
    this.orderEntryScreenState = orderEntryScreenState;
    this.rootConfig = rootConfig;
    this.orderEntryPages = orderEntryPages;
    this.itemsAppletGateway = itemsAppletGateway;
    this.tutorialCore = tutorialCore;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The scope's key is cast to OrderEntryScreen, so this presenter only works under that screen.
    orderEntryScreen = (OrderEntryScreen) RegisterTreeKey.get(scope);

    // These subscriptions last as long as the scope, so the cache stays current even while no view
    // is attached.
    MortarScopes.disposeOnExit(scope, orderEntryPages.pages()
        .subscribe(newPages -> latestPages = newPages));
    MortarScopes.disposeOnExit(scope, orderEntryPages.currentPage()
        .subscribe(newCurrentPage -> currentPage = newCurrentPage));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    OrderEntryViewPager viewPager = getView();

    Rx2Views.disposeOnDetach(viewPager,
        () -> orderEntryScreenState.interactionMode()
            .subscribe(interactionMode -> getView().setPagingEnabled(
                shouldEnablePaging(interactionMode,
                    orderEntryScreenState.isLibrarySearchActive()))));

    // Tablets jump straight to a page; phones animate the scroll.
    boolean smoothScroll = !device.isTablet();
    Rx2Views.disposeOnDetach(viewPager,
        () -> orderEntryPages.currentPage()
            .subscribe(newCurrentPage -> {
              currentPage = newCurrentPage;
              // Moves the pager to the new key's index; landing on the keypad also posts a
              // tutorial event.
              getView().setCurrentItem(latestPages.indexForPage(currentPage), smoothScroll);
              if (currentPage == LegacyOrderEntryPageKey.KEYPAD) {
                postTutorialEventKeypadDisplayed();
              }
            }));
    Rx2Views.disposeOnDetach(viewPager,
        () -> orderEntryPages.pages().subscribe(newPages -> {
          latestPages = newPages;
          // Changing pages must renotify the adapter of the changes.
          getView().updateAdapter();
          // The cached key's index is set again because inserting or removing pages shifts
          // positions.
          getView().setCurrentItem(latestPages.indexForPage(currentPage), smoothScroll);
        }));
    // On tablets, paging does not depend on library search. Don't subscribe for its updates.
    if (!device.isTablet()) {
      Rx2Views.disposeOnDetach(viewPager,
          () -> orderEntryScreenState.librarySearchIsActive()
              .subscribe(isSearching -> getView().setPagingEnabled(
                      shouldEnablePaging(orderEntryScreenState.getInteractionMode(),
                          isSearching))));
    }
    // Any pages emission handled before this line finds no adapter, so updateAdapter does nothing
    // until the adapter is installed here.
    viewPager.installAdapter();
    viewPager.setPagingEnabled(shouldEnablePaging(orderEntryScreenState.getInteractionMode(),
        orderEntryScreenState.isLibrarySearchActive()));

    // The three start-mode checks run only on a fresh load, so a restored pager keeps its saved
    // page; for example, FAVORITES mode with no saved state selects FAV1.
    if (savedInstanceState == null
        && orderEntryScreen.mode == LegacyOrderEntryMode.EDIT_FAVORITES_FROM_ITEMS_APPLET) {
      orderEntryPages.setCurrentPage(LegacyOrderEntryPageKey.FAV1);
      orderEntryScreenState.startEditing();
    }

    if (savedInstanceState == null && orderEntryScreen.mode == LegacyOrderEntryMode.FAVORITES) {
      orderEntryPages.setCurrentPage(LegacyOrderEntryPageKey.FAV1);
    }

    if ((savedInstanceState == null) && (orderEntryScreen.mode == LegacyOrderEntryMode.KEYPAD)) {
      orderEntryPages.setCurrentPage(LegacyOrderEntryPageKey.KEYPAD);
    }

    // If the user is editing favorites and we switch to a different mode, it is necessary
    // to go back to the items applet.
    if (orderEntryScreen.mode == LegacyOrderEntryMode.EDIT_FAVORITES_FROM_ITEMS_APPLET) {
      // Held in disposables, which are cleared when this view is dropped; any mode other than EDIT
      // sends the user back to the items applet.
      disposables.add(orderEntryScreenState.interactionMode().subscribe(interactionMode -> {
        if (interactionMode != LegacyOrderEntryScreenState.InteractionMode.EDIT) {
          goBackToItemsAppletAfterDoneEditing();
        }
      }));
    }

    viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageScrolled(int i, float v, int i1) {
        if (pageScrollListener != null) {
          pageScrollListener.onPageScrolled(i, v, i1);
        }
      }

      @Override public void onPageSelected(int newPageIndex) {
        // The selected index is mapped back to a key and published, which reaches the currentPage
        // subscription above.
        LegacyOrderEntryPageKey page = latestPages.pageKeyAtIndex(newPageIndex);

        // Moving to a page outside the library hides the soft keyboard.
        if (!page.isInLibrary() && getView() != null) {
          Views.hideSoftKeyboard(getView());
        }

        Timber.tag("OrderEntryViewPagerPresenter")
            .d("Tab selected: %s at index %d", page.name(), newPageIndex);
        orderEntryPages.setCurrentPage(page);
        if (page != LegacyOrderEntryPageKey.KEYPAD) {
          tutorialCore.post("Favorites Tab Displayed", page);
        }
      }
    });
  }

  @Override public void dropView(OrderEntryViewPager view) {
    // Only dropping the current view clears the edit-mode subscription.
    if (view == getView()) disposables.clear();
    super.dropView(view);
  }

  public void goBackToItemsAppletAfterDoneEditing() {
    itemsAppletGateway.goBackToItemsAppletWithHistoryPreserved();
  }

  @Override protected void onExitScope() {
    // Reset the current screen on all the partner scopes we were holding.
    for (MortarScope partner : partners) {
      // Every partner scope still held is unmarked as the current screen before the scope goes
      // away.
      MortarScopeContainer.setCurrentScreen(partner, false);
    }
    super.onExitScope();
  }

  void trackPartnerScope(MortarScope partner) {
    if (partners.add(partner)) {
      MortarScopeContainer.setCurrentScreen(partner, true);
    }
  }

  /**
   * Paging is only enabled in sale mode, while not searching, and never on tablets.
   */
  private boolean shouldEnablePaging(LegacyOrderEntryScreenState.InteractionMode interactionMode,
      boolean isSearching) {
    return interactionMode == LegacyOrderEntryScreenState.InteractionMode.SALE
        && !isSearching
        && !device.isTablet();
  }

  private void postTutorialEventKeypadDisplayed() {
    tutorialCore.post("KeyPad Displayed");
  }

  public void animate(boolean animateLeft) {
    int currentTab = getView().getCurrentItem();
    // The target is clamped to the page range: with 4 pages at index 3, moving right gives 4,
    // which becomes 3, and at index 0, moving left gives -1, which becomes 0.
    currentTab = animateLeft ? currentTab - 1 : currentTab + 1;
    currentTab = Math.min(currentTab, latestPages.pageCount() - 1);
    currentTab = Math.max(currentTab, 0);
    getView().setCurrentItem(currentTab);
  }

  public void animateToKeypad() {
    int index = latestPages.keypadPageIndex();
    Timber.tag("OrderEntryViewPagerPresenter").d("Animating to keypad, index %d", index);
    getView().setCurrentItem(index);
  }

  public void animateToLibrary() {
    int index = latestPages.libraryPageIndex();
    Timber.tag("OrderEntryViewPagerPresenter").d("Animating to library, index %d", index);
    getView().setCurrentItem(index);
  }

  //Only maintains a reference to the delegate. Care should be taken to avoid memory leaks
  private ViewPager.OnPageChangeListener pageScrollListener;

  /**
   * Attach a listener for page scroll events.
   */
  public void setPageScrollListener(ViewPager.OnPageChangeListener delegate) {
    pageScrollListener = delegate;
  }

  public int currentPage() {
    // Index of the cached key in the latest list; the view uses it to select a page.
    return latestPages.indexForPage(currentPage);
  }

  public int panelCount() {
    return latestPages.pageCount();
  }

  public int keypadPanelIndex() {
    return latestPages.keypadPageIndex();
  }

  public int libraryPanelIndex() {
    return latestPages.libraryPageIndex();
  }

  public LegacyOrderEntryPage getPageAt(int i) {
    return latestPages.pageAtIndex(i);
  }

  public int pageIdIndex(String pageId) {
    return latestPages.indexForPageId(pageId);
  }
}
