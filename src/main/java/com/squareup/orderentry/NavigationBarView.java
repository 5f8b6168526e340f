/*
 * Base navigation bar that shows one tab view per order entry page, forwards taps and long presses
 * to a presenter, and marks the selected tab. After inflation it finds an optional content area
 * inside a ScrollView, or else uses itself as the content. It then registers with the presenter,
 * which drives it through updateTabs and updateSelectedTab, and it unregisters when detached.
 * Subclasses choose the presenter, the tab layouts and whether edit-hidden pages are skipped. When
 * a scroll view exists, the bar scrolls, shows a scroll bar and draws borders only if the content
 * overflows by more than a few pixels.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.BorderPainter;
import com.squareup.orderentry.pages.LegacyOrderEntryPage;
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey;
import com.squareup.orderentry.pages.LegacyOrderEntryPageList;
import com.squareup.ui.permissions.EmployeeLockButton;
import com.squareup.util.Views;
import com.squareup.widgets.CheatSheet;
import com.squareup.widgets.ShorteningTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class NavigationBarView extends LinearLayout {
  /**
   * Overflow in pixels that is tolerated without scrolling. For example, a 500px scroll view does
   * not scroll with 504px of content, because 500 <= 499 is false. With 505px of content it
   * scrolls, because 500 <= 500 is true.
   */
  private static final int SCROLL_FUDGE_FACTOR = 5;

  /**
   * The {@link android.widget.ScrollView} wrapping {@link #content}, or null
   * when there is none.
   */
  private ScrollView contentScrollview;

  /**
   * The view that keeps the {@link #navigationTabs} - either the child
   * of {@link #contentScrollview} or {@code this} directly.
   */
  private ViewGroup content;

  /**
   * Created only when a scroll view exists, so no borders are drawn when the content is this view
   * itself.
   */
  private BorderPainter borderPainter;

  /**
   * These are the tab views associated with each {@link LegacyOrderEntryPage}
   * shown in the menu bar.
   */
  private final List<View> navigationTabs = new ArrayList<>();

  // True when the selected tab is the favorites grid; an extra border is drawn then.
  private boolean needsRightBorder;

  protected abstract NavigationBarAbstractPresenter getPresenter();

  protected abstract int getWideTabLayout();

  protected abstract int getNarrowTabGlyphLayout();

  protected abstract int getNarrowTabTextLayout();

  protected abstract boolean isEditor();

  protected NavigationBarView(Context context, AttributeSet attributes) {
    super(context, attributes);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    content = (ViewGroup) findViewById(R.id.nav_bar_content);
    // Layouts without nav_bar_content put the tabs directly in this view. Then contentScrollview
    // and borderPainter stay null, and onLayout and dispatchDraw skip their scroll work, which
    // also keeps shouldScroll from being called.
    if (content == null) {
      content = this;
    } else {
      // The parent of nav_bar_content must be a ScrollView, or this cast throws.
      contentScrollview = (ScrollView) content.getParent();

      // Returning true swallows touches while the content fits, so the scroll view never moves;
      // once scrolling is needed, events pass through.
      contentScrollview.setOnTouchListener((v, event) -> {
        // Return true to consume the event and prevent scrolling if there's
        // no need for it.
        return !shouldScroll();
      });

      borderPainter = new BorderPainter(this, com.squareup.marin.R.dimen.marin_divider_width_1px);
    }

    // Registering comes last so that content is already set when the presenter calls updateTabs or
    // updateSelectedTab.
    getPresenter().takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Pairs with takeView in onFinishInflate.
    getPresenter().dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);

    if (borderPainter == null) return;

    // Borders are drawn only while scrolling. Every child of this view except the last gets border
    // 8, plus border 4 if needsRightBorder is set. The last child is cleared and gets border 4
    // alone if needsRightBorder is set, or no border otherwise.
    if (shouldScroll()) {
      borderPainter.clearBorders();
      borderPainter.addBorder(8);

      if (needsRightBorder) {
        borderPainter.addBorder(4);
      }

      int childCount = getChildCount();
      for (int i = 0; i < childCount; i++) {
        if (i == childCount - 1) {
          borderPainter.clearBorders();
          if (!needsRightBorder) {
            break;
          }
          borderPainter.addBorder(4);
        }
        borderPainter.drawChildBorders(canvas, getChildAt(i));
      }
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (contentScrollview != null) {
      // Heights are known only after layout, so the scroll bar is switched on or off here on each
      // layout pass.
      contentScrollview.setVerticalScrollBarEnabled(shouldScroll());
    }
  }

  private boolean shouldScroll() {
    // Fudge a little, so that if a pixel overflows we still don't scroll.
    return contentScrollview.getHeight() <= content.getHeight() - SCROLL_FUDGE_FACTOR;
  }

  void updateTabs(LegacyOrderEntryPageList tabs) {
    // Only views this class added earlier are removed; any other children of content stay in
    // place.
    for (View navigationTab : navigationTabs) {
      content.removeView(navigationTab);
    }

    View lockButton = null;
    int childCount = content.getChildCount();
    // A trailing EmployeeLockButton is taken out and added back after the new tabs, so it stays
    // the last child.
    if (childCount > 0 && content.getChildAt(childCount - 1) instanceof EmployeeLockButton) {
      lockButton = content.getChildAt(childCount - 1);
      content.removeView(lockButton);
    }

    navigationTabs.clear();

    for (int i = 0; i < tabs.tabCount(); i++) {
      final LegacyOrderEntryPage tab = tabs.pageForTabIndex(i);

      // In edit mode, pages that are not visible in edit mode get no view at all, so
      // navigationTabs can hold fewer entries than tabs.tabCount().
      if (isEditor() && !tab.isVisibleInEditMode()) continue;

      View tabView;
      // A horizontal bar gets narrow glyph or short-text tabs; a vertical bar gets wide text tabs.
      if (getOrientation() == HORIZONTAL) {
        tabView = makeNarrowTabView(tab);
      } else {
        tabView = makeWideTabView(tab);
      }

      // Only pages with a favorites page id respond to long press. Other pages get CheatSheet, and
      // only when the presenter is not in three-column mode.
      if (tab.hasFavoritesPageId()) {
        tabView.setOnLongClickListener(v -> {
          getPresenter().tabLongClicked(tab);
          return true;
        });
      } else if (!getPresenter().isThreeColumn()) {
        CheatSheet.setup(tabView);
      }

      // The page key stored as the tag is what the click listener and updateSelectedTab read to
      // identify this tab.
      tabView.setTag(tab.getKey());
      content.addView(tabView);
      navigationTabs.add(tabView);
      tabView.setContentDescription(tab.getContentDescription());

      tabView.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          getPresenter().tabSelected((LegacyOrderEntryPageKey) v.getTag());
        }
      });
    }

    if (lockButton != null) {
      content.addView(lockButton);
    }
  }

  private View makeWideTabView(LegacyOrderEntryPage tab) {
    TextView tabView = (TextView) Views.inflate(getWideTabLayout(), this);
    tabView.setText(tab.getName());
    return tabView;
  }

  private View makeNarrowTabView(LegacyOrderEntryPage tab) {
    View tabView;
    if (!tab.hasGlyph()) {
      String tabText = tab.getName();
      ShorteningTextView shortTextView =
          (ShorteningTextView) Views.inflate(getNarrowTabTextLayout(), this);
      shortTextView.setSingleLine(false);
      shortTextView.setMaxLines(1);
      shortTextView.setText(tabText);
      shortTextView.setShowShortTextWhenEllipsized(true);

      // The short text is the first two characters of the name, so "Drinks" becomes "Dr". A null
      // name, or one shorter than two characters, is used unchanged.
      if (tabText != null && tabText.length() >= 2) {
        shortTextView.setShortText(tabText.substring(0, 2));
      } else {
        shortTextView.setShortText(tabText);
      }
      tabView = shortTextView;
    } else {
      SquareGlyphView glyphView = (SquareGlyphView) Views.inflate(getNarrowTabGlyphLayout(), this);
      glyphView.setGlyph(tab.getGlyph());
      tabView = glyphView;
    }
    return tabView;
  }

  /**
   * Adjust visibility of borders near the selected tab, and enable selection of the
   * given tab.
   */
  public void updateSelectedTab(LegacyOrderEntryPageKey selectedTabIndex) {
    // Stored for dispatchDraw; the invalidate call below forces the redraw that uses it.
    needsRightBorder = selectedTabIndex.isFavoritesGrid;

    for (View navigationTab : navigationTabs) {
      // A tab is selected only when its tag equals the given key; every other tab is deselected.
      navigationTab.setSelected(selectedTabIndex.equals(navigationTab.getTag()));
    }
    invalidate();
  }
}
