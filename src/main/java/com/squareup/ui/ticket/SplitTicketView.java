/*
 * Shows one TicketView panel per split ticket in a horizontal strip, driven by
 * SplitTicketPresenter, which is attached in onAttachedToWindow and dropped on detach. The
 * presenter calls the package methods to add, refresh, remove and scroll ticket panels. Panels sit
 * in ticketsContainer inside a horizontal scroll view and are also indexed by ticket id in
 * ticketViews, so per-ticket calls can find them. The back button is routed to the presenter's
 * cancel handling.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.ui.NullStateHorizontalScrollView;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class SplitTicketView extends LinearLayout implements HandlesBack, HasSpot {

  /**
   * Insertion-ordered lookup from ticket id to panel; it has to be kept in step with
   * ticketsContainer, as removeAllTicketViews and removeTicket do.
   */
  private final Map<String, TicketView> ticketViews = new LinkedHashMap<>();
  /**
   * Margin kept visible on each side of a ticket when scrolling it into view.
   */
  private final int dividerWidth;

  @Inject SplitTicketPresenter presenter;

  private NullStateHorizontalScrollView scrollView;
  private LinearLayout ticketsContainer;

  public SplitTicketView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so the presenter is set before onAttachedToWindow uses
    // it.
    Components.component(context, SplitTicketScreen.Component.class)
        .inject(this);
    dividerWidth =
        getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Child views exist only once inflation finishes, so they are looked up here.
    bindViews();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter is dropped before the superclass detaches the view.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onCancelClicked();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  /**
   * Places the new panel at the given container index and records it under its ticket id,
   * returning it so the caller can set it up further.
   */
  TicketView addSplitTicket(String ticketId, final String ticketName, int index,
      final boolean ticketCanBeEdited, boolean showCopyButton, boolean ticketCanBePrinted,
      boolean canAddCustomer, boolean canViewCustomer) {
    TicketView ticketView =
        Views.inflate(com.squareup.orderentry.R.layout.ticket_view, ticketsContainer);
    ticketView.initializeTicket(ticketId, ticketName, ticketCanBeEdited, showCopyButton,
        ticketCanBePrinted, canAddCustomer, canViewCustomer);
    ticketsContainer.addView(ticketView, index);
    ticketViews.put(ticketId, ticketView);
    return ticketView;
  }

  void showMoveItemsButton(String ticketId, String label) {
    // The id must have been added through addSplitTicket; otherwise get returns null and the call
    // throws NullPointerException, as do the other per-id methods.
    ticketViews.get(ticketId).showMoveItemsButton(label);
  }

  void showNewTicketButton(String ticketId) {
    ticketViews.get(ticketId).showNewTicketButton();
  }

  void showSaveButton(String ticketId) {
    ticketViews.get(ticketId).showSaveButton();
  }

  void showDismissButton(String ticketId) {
    ticketViews.get(ticketId).showDismissButton();
  }

  void refreshTicketView(String ticketId, String ticketName, boolean ticketCanBeEdited,
      boolean showCopyButton, boolean ticketCanBePrinted, boolean canAddCustomer,
      boolean canViewCustomer) {
    ticketViews.get(ticketId).updateTicket(ticketName, ticketCanBeEdited, showCopyButton,
        ticketCanBePrinted, canAddCustomer, canViewCustomer);
  }

  /**
   * Waits for the panel's next layout so real bounds are known; the listener removes itself first
   * so it runs only once.
   */
  void scrollTicketIntoView(final int ticketIndex, String ticketId) {
    final TicketView ticketView = ticketViews.get(ticketId);
    ticketView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override public void onLayoutChange(View v, int left, int top, int right, int bottom,
          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ticketView.removeOnLayoutChangeListener(this);
        doScrollTicketIntoView(dividerWidth, scrollView, ticketViews, ticketIndex, left, right,
            oldLeft, oldRight);
      }
    });
  }

  void closeDropDown(String ticketId) {
    ticketViews.get(ticketId).closeDropDown();
  }

  void removeAllTicketViews() {
    ticketViews.clear();
    ticketsContainer.removeAllViews();
  }

  void removeTicket(String ticketName) {
    // The argument is used as the map key, which addSplitTicket fills with ticket ids.
    ticketsContainer.removeView(ticketViews.get(ticketName));
    ticketViews.remove(ticketName);
  }

  /**
   * Example: divider 8, scroll view width 1000, scrollX 0, ticket spanning 900..1300 gives
   * targetViewRight 1308 > 1000, so newScrollX is 308.
   */
  static void doScrollTicketIntoView(int dividerWidth,
      NullStateHorizontalScrollView splitTicketScrollView,
      Map<String, TicketView> ticketViews, int ticketIndex, int left, int right, int oldLeft,
      int oldRight) {
    int targetViewLeft = left - dividerWidth;
    int targetViewRight = right + dividerWidth;
    int scrollViewWidth = splitTicketScrollView.getWidth();
    int scrollX = splitTicketScrollView.getScrollX();
    boolean isAligningLeft = targetViewLeft < scrollX;
    int newScrollX;
    // Right-edge overflow is checked first, so a ticket wider than the viewport is aligned by its
    // right edge.
    if (targetViewRight > scrollX + scrollViewWidth) {
      newScrollX = targetViewRight - scrollViewWidth;
    } else if (isAligningLeft) {
      newScrollX = targetViewLeft;
    } else {
      return; // This ticket is already entirely visible
    }

    // Old bounds of zero mean this is the panel's first layout.
    boolean wasNotAlreadyLaidOut = (oldLeft == 0 && oldRight == 0);
    boolean isLastTicket = ticketIndex == ticketViews.size() - 1;
    boolean userShouldNotSeeScrollingTransition = wasNotAlreadyLaidOut && isLastTicket;
    // A freshly laid-out last ticket is jumped to without animation; every other case scrolls
    // smoothly.
    if (userShouldNotSeeScrollingTransition) {
      splitTicketScrollView.scrollTo(newScrollX, 0);
    } else {
      splitTicketScrollView.smoothScrollTo(newScrollX, 0);
    }
  }

  private void bindViews() {
    scrollView = Views.findById(this, com.squareup.orderentry.R.id.split_ticket_scroll_view);
    ticketsContainer = Views.findById(this, com.squareup.orderentry.R.id.split_ticket_container);
  }
}
