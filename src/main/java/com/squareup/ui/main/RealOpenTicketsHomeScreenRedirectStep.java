/*
 * Decides, for each navigation traversal, whether to rewrite the destination history so the open
 * tickets home screen is spliced in. redirectForOpenTicketsHomeScreen runs a chain of early exits
 * that return null, meaning no redirect: moves within the home scope, cart-reachable traversals,
 * the permission denied screen, and cases the timecards redirector vetoes. Only after these checks
 * does it ask the splicer for an updated history, and it builds a result only when that history
 * differs from the destination.
 */
package com.squareup.ui.main;

import com.squareup.cart.util.PartOfCartScopeKt;
import com.squareup.container.Command;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RedirectStep;
import com.squareup.container.Traversals;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.ui.permissions.PermissionDeniedScreen;
import com.squareup.ui.ticket.api.OpenTicketsHomeScreenSplicer;
import com.squareup.ui.timecards.api.TimecardsHomeScreenRedirector;

import flow.Direction;
import flow.History;
import flow.Traversal;

import javax.inject.Inject;

/**
 * Decides whether or not to splice the open tickets home screen into the destination history.
 * See {@link OpenTicketsHomeScreenSplicer#updateHomeForOpenTickets}.
 */
public class RealOpenTicketsHomeScreenRedirectStep implements OpenTicketsHomeScreenRedirectStep {
  private final OpenTicketsHomeScreenSplicer openTicketsSplicer;
  private final TimecardsHomeScreenRedirector timecardsHomeScreenRedirector;

  @Inject RealOpenTicketsHomeScreenRedirectStep(
      OpenTicketsHomeScreenSplicer openTicketsSplicer,
      TimecardsHomeScreenRedirector timecardsHomeScreenRedirector) {
    this.openTicketsSplicer = openTicketsSplicer;
    this.timecardsHomeScreenRedirector = timecardsHomeScreenRedirector;
  }

  @Override public RedirectStep.Result redirectForOpenTicketsHomeScreen(Traversal traversal) {
    // Computed before the checks because both the timecards veto and the direction adjustment
    // below depend on it.
    boolean leavingHomeScreen = Traversals.leavingScreen(traversal, this::isOrderEntryHomeScreen);
    boolean leavingHomeScope = Traversals.leavingScope(traversal, OpenTicketsHomeScope.class);
    boolean enteringHomeScope = Traversals.enteringScope(traversal, OpenTicketsHomeScope.class);

    // Moving within the home scope needs no redirect, unless leaving the split ticket screen.
    boolean fromHomeScopeToSomePlaceInHomeScope = enteringHomeScope && leavingHomeScope;
    if (fromHomeScopeToSomePlaceInHomeScope && !openTicketsSplicer.leavingSplitTicketScreen(
        traversal)) {
      return null;
    }
    if (PartOfCartScopeKt.reachableFromCart(traversal)) {
      return null;
    }

    // Never redirect while entering or leaving the permission denied screen.
    if (Traversals.enteringScreen(traversal, PermissionDeniedScreen.INSTANCE)
        || Traversals.leavingScreen(traversal, PermissionDeniedScreen.INSTANCE)) {
      return null;
    }
    if (timecardsHomeScreenRedirector.shouldNotRedirectForOpenTicketsHomeScreen(traversal,
        leavingHomeScreen)) {
      return null;
    }
    History updatedHistory = openTicketsSplicer.updateHomeForOpenTickets(traversal.destination,
        this::isOrderEntryHomeScreen);
    // An unchanged history means nothing needs redirecting, so null lets the original traversal
    // proceed.
    if (updatedHistory.equals(traversal.destination)) {
      return null;
    }
    // Starts from the original traversal's direction; only a REPLACE is changed below, so FORWARD
    // and BACKWARD pass through untouched.
    Direction direction = traversal.direction;
    // Leaving the order entry screen for the open tickets home screen counts as going forward.
    if (leavingHomeScreen && openTicketsSplicer.isOpenTicketsHomeScreen(
        Traversals.topNonDialog(updatedHistory)) && direction == Direction.REPLACE) {
      direction = Direction.FORWARD;
    }

    // The label identifies this redirect in the result, and the spliced history is applied with
    // the possibly adjusted direction.
    return new RedirectStep.Result("OpenTicketsHomeScreen",
        Command.setHistory(updatedHistory, direction));
  }

  /**
   * Used both to detect leaving the home screen and to tell the splicer which screen counts as the
   * order entry home.
   */
  private boolean isOrderEntryHomeScreen(ContainerTreeKey screen) {
    return screen instanceof OrderEntryScreen;
  }
}
