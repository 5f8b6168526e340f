/*
 * Hosts the order entry pages in a swipeable pager whose page count, order and current index all
 * come from the injected presenter. The presenter attaches itself after inflation, detaches before
 * the view leaves the window, calls installAdapter once and calls updateAdapter whenever the page
 * list changes. The inner adapter builds a keypad panel, a library panel or a favorites page in
 * its own Mortar context for each position, tags each view with a string page id, and keeps each
 * page's view hierarchy state in one Bundle keyed by that id, so a page that is destroyed and
 * recreated gets its state back. Touch handling is gated by a paging flag, and a rolling buffer of
 * recent touch events adds detail to one specific ViewPager exception.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.container.MortarScopeContainer;
import com.squareup.dagger.Components;
import com.squareup.dialog.GlassDialogUtil;
import com.squareup.flowlegacy.Layouts;
import com.squareup.orderentry.pages.LegacyOrderEntryPage;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.ui.main.FixScrollOffsetPageChangeListener;
import com.squareup.util.Preconditions;
import com.squareup.util.Views;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.inject.Inject;

import mortar.MortarScope;

/** ViewPager to show lists of items that can be added to a cart. */
public class OrderEntryViewPager extends ViewPager {
  /**
   * Upper bound on pages: getCount throws above it, and with at most nine pages an offscreen limit
   * of nine on each side keeps every page alive once created.
   */
  private static final int MAX_TAB_COUNT = 9;

  @Inject OrderEntryViewPagerPresenter presenter;
  @Inject RootContainerConfiguration rootConfig;
  private View keypadPanel;
  private View libraryPanel;
  /**
   * Read by the touch methods, and also saved and restored through the adapter's state Bundle
   * under the paging key.
   */
  private boolean pagingEnabled = true;

  /**
   * Copies of the most recent touch events, capped at 40 by dispatchTouchEvent and printed only
   * when the pointer index exception is rethrown.
   */
  private Deque<MotionEvent> lastMotionEvents = new ArrayDeque<>();

  public OrderEntryViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs first because onFinishInflate and every adapter call read the presenter.
    Components.component(context, OrderEntryScreen.BaseComponent.class).inject(this);
    setPageMargin(getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_medium));
    setOffscreenPageLimit(MAX_TAB_COUNT);
  }

  /**
   * Called from the presenter's onLoad; the current item is set after the adapter so the pager
   * selects the index of the presenter's cached page key.
   */
  void installAdapter() {
    setAdapter(new OrderEntryViewPagerAdapter());
    setCurrentItem(presenter.currentPage());
  }

  /**
   * Does nothing until installAdapter has run. notifyDataSetChanged makes the pager ask
   * getItemPosition for each live page, and the current item is then set again because its index
   * may have moved.
   */
  void updateAdapter() {
    if (getAdapter() != null) {
      getAdapter().notifyDataSetChanged();
      setCurrentItem(presenter.currentPage());
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Registering after inflation lets the presenter's onLoad run against a fully built view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter clears its own edit-mode subscription in dropView before the superclass detach
    // runs.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  class OrderEntryViewPagerAdapter extends PagerAdapter {
    private static final String PAGING_KEY = "paging";
    private static final String KEYPAD_PAGE_ID = "keypad";
    private static final String LIBRARY_PAGE_ID = "library";
    private static final String FAVORITE_PAGE_ID_PREFIX = "favorite-";
    /**
     * Holds one SparseArray of hierarchy state per page id plus the paging flag; restoreState
     * replaces the whole Bundle.
     */
    private Bundle state = new Bundle();

    @Override public int getCount() {
      int panelCount = presenter.panelCount();

      // For example, a presenter reporting 10 panels makes the pager fail here rather than show a
      // tenth page.
      if (panelCount > MAX_TAB_COUNT) {
        throw new IllegalStateException("Only 9 pages allowed, not " + panelCount);
      }

      return panelCount;
    }

    @Override public Parcelable saveState() {
      // Only attached children are saved here; pages already removed saved their state in
      // destroyItem.
      int childCount = getChildCount();
      for (int i = 0; i < childCount; i++) {
        savePageState(getChildAt(i));
      }
      state.putBoolean(PAGING_KEY, pagingEnabled);
      return state;
    }

    @Override public void restoreState(Parcelable savedState, ClassLoader classLoader) {
      if (savedState == null) {
        return;
      }
      // The class loader is set so the nested view state Parcelables can be read back out of the
      // Bundle.
      state = (Bundle) savedState;
      state.setClassLoader(classLoader);
      // The field is set directly rather than through setPagingEnabled, so no cancel event is
      // dispatched on restore.
      pagingEnabled = state.getBoolean(PAGING_KEY);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      View childView;
      String pageId;
      // Once the owning scope is destroyed, a blank view is added with no page id tag and no
      // restored state.
      if (MortarScope.getScope(getContext()).isDestroyed()) {
        childView = new View(getContext());
        container.addView(childView);
        return childView;
      } else if (position == presenter.keypadPanelIndex()) {
        // The panel is also held in a field, which destroyItem clears when the page goes away.
        keypadPanel = Views.inflate(R.layout.keypad_panel, OrderEntryViewPager.this);
        childView = keypadPanel;
        pageId = KEYPAD_PAGE_ID;
      } else if (position == presenter.libraryPanelIndex()) {
        libraryPanel = Views.inflate(R.layout.library_panel, OrderEntryViewPager.this);
        childView = libraryPanel;
        pageId = LIBRARY_PAGE_ID;
      } else {
        // Each favorites page gets its own screen and child Mortar context; its scope is handed to
        // the presenter, which marks it as the current screen the first time it sees it.
        LegacyOrderEntryPage page = presenter.getPageAt(position);
        // A favorites page id X gives the tag favorite-X, which extractFavoritePageId strips back
        // to X.
        pageId = FAVORITE_PAGE_ID_PREFIX + page.getFavoritesPageId();
        FavoritePageScreen favoritePageScreen = new FavoritePageScreen(page.getFavoritesPageId(),
            page.getKey(),
            presenter.panelCount());
        Context context =
            MortarScopeContainer.createContext(favoritePageScreen, getContext());

        presenter.trackPartnerScope(MortarScope.getScope(context));
        childView = Layouts.createView(context, favoritePageScreen);
        MortarScopeContainer.reportAttachStateToMortar(childView);
      }

      // The tag must be set before restorePageState, which looks up saved state by this id.
      childView.setTag(R.id.order_entry_page_id, pageId);
      restorePageState(childView);
      container.addView(childView);

      return childView;
    }

    /**
     * After notifyDataSetChanged, maps a live page to its new index by its tagged id rather than
     * its old position, so a page that moved keeps its view.
     */
    @Override public int getItemPosition(Object object) {
      String pageId = getPageId(object);
      if (isKeypad(pageId)) {
        return presenter.keypadPanelIndex();
      } else if (isLibrary(pageId)) {
        return presenter.libraryPanelIndex();
      } else if (isFavoritePage(pageId)) {
        return presenter.pageIdIndex(extractFavoritePageId(pageId));
      } else {
        throw new IllegalStateException("Unknown id: " + pageId);
      }
    }

    private boolean isLibrary(String pageId) {
      return LIBRARY_PAGE_ID.equals(pageId);
    }

    private boolean isKeypad(String pageId) {
      return KEYPAD_PAGE_ID.equals(pageId);
    }

    private boolean isFavoritePage(String pageId) {
      return pageId.startsWith(FAVORITE_PAGE_ID_PREFIX);
    }

    private String extractFavoritePageId(String pageId) {
      // The prefix is nine characters, so favorite-abc becomes abc.
      pageId = pageId.substring(FAVORITE_PAGE_ID_PREFIX.length());
      return pageId;
    }

    String getPageId(Object object) {
      return (String) ((View) object).getTag(R.id.order_entry_page_id);
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      String pageId = getPageId(object);
      View view = (View) object;
      // State is saved before removal so a page recreated under the same id gets it back in
      // instantiateItem.
      savePageState(view);
      container.removeView(view);
      if (isKeypad(pageId)) {
        keypadPanel = null;
      } else if (isLibrary(pageId)) {
        libraryPanel = null;
      } else if (isFavoritePage(pageId)) {
        Context context = view.getContext();
        MortarScope scope = MortarScope.getScope(context);
        // Unmarks the page's scope as the current screen, the reverse of what the presenter's
        // trackPartnerScope does.
        MortarScopeContainer.setCurrentScreen(scope, false);
      } else {
        throw new IllegalStateException("Unknown id: " + pageId);
      }
    }

    private void savePageState(View entryView) {
      SparseArray<Parcelable> pageState = new SparseArray<>();
      entryView.saveHierarchyState(pageState);
      // Replaces any state stored earlier under the same page id.
      state.putSparseParcelableArray(getPageId(entryView), pageState);
    }

    private void restorePageState(View entryView) {
      SparseArray<Parcelable> pageState = state.getSparseParcelableArray(getPageId(entryView));
      if (pageState != null) {
        entryView.restoreHierarchyState(pageState);
      }
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      // Each page is its own key, since instantiateItem returns the view it adds.
      return view == object;
    }
  }

  /**
   * With paging off, touches on the pager itself are not consumed.
   */
  @Override public boolean onTouchEvent(MotionEvent motionEvent) {
    if (pagingEnabled) {
      return super.onTouchEvent(motionEvent);
    }
    return false;
  }

  @Override public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // A copy is stored so the buffer keeps the event's values after dispatch returns; once more
    // than 40 are held, the oldest is dropped.
    MotionEvent motionEventCopy = MotionEvent.obtain(motionEvent);
    lastMotionEvents.addLast(motionEventCopy);
    if (lastMotionEvents.size() > 40) {
      lastMotionEvents.removeFirst();
    }
    return super.dispatchTouchEvent(motionEvent);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    // With paging off the pager never intercepts, so its children receive every touch.
    if (pagingEnabled) {
      try {
        return super.onInterceptTouchEvent(motionEvent);
      } catch (IllegalArgumentException e) {
        // Only an exception with exactly this message gets extra detail; any other
        // IllegalArgumentException propagates unchanged.
        if (!"pointerIndex out of range".equals(e.getMessage())) {
          throw e;
        }
        int activePointerId;
        try {
          // Reads ViewPager's private active pointer id by reflection; if the field cannot be
          // read, the original exception is rethrown as is.
          Field mActivePointerId = ViewPager.class.getDeclaredField("mActivePointerId");
          mActivePointerId.setAccessible(true);
          activePointerId = (int) Preconditions.nonNull(mActivePointerId.get(this));
        } catch (Exception e1) {
          throw e;
        }
        // Print out the last few motion events to help with debugging.
        int pointerIndex = motionEvent.findPointerIndex(activePointerId);
        String lastMotionEventsString = lastMotionEvents.toString()
            .replaceAll("MotionEvent", "\nMotionEvent");
        // The original stack trace is copied onto the new exception so the report points at the
        // frame that failed.
        RuntimeException detailedException = new IllegalArgumentException(
            "pointerIndex out of range: "
                + " activePointerId="
                + activePointerId
                + " pointerIndex="
                + pointerIndex
                + " "
                + motionEvent
                + " last events: "
                + lastMotionEventsString);

        // Re-reraise the exception, but now with more details
        detailedException.setStackTrace(e.getStackTrace());
        throw detailedException;
      }
    }
    return false;
  }

  /**
   * An odd margin is lowered by one, so 15 becomes 14 while 16 stays 16.
   */
  @Override public void setPageMargin(int pageMarginPixels) {
    // Keep the page margin an even number of pixels.
    if (pageMarginPixels % 2 != 0) pageMarginPixels--;
    super.setPageMargin(pageMarginPixels);
  }

  @Override public void setOnPageChangeListener(final OnPageChangeListener delegate) {
    // Every listener passed in is wrapped, including the presenter's, so none is registered
    // unwrapped.
    super.setOnPageChangeListener(new FixScrollOffsetPageChangeListener(this, delegate));
  }

  void setPagingEnabled(boolean pagingEnabled) {
    boolean pagingPreviouslyEnabled = this.pagingEnabled;
    // Only the change from enabled to disabled sends a cancel event, ending any drag in progress.
    // The flag is changed afterwards so onTouchEvent still passes the cancel to ViewPager, and the
    // event is also copied into the buffer.
    if (pagingPreviouslyEnabled && !pagingEnabled) {
      //this will cancel the panning gesture
      MotionEvent cancelEvent = GlassDialogUtil.createCancelEvent();
      dispatchTouchEvent(cancelEvent);
      cancelEvent.recycle();
    }
    this.pagingEnabled = pagingEnabled;
  }
}
