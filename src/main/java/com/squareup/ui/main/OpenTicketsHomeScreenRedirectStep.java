package com.squareup.ui.main;

import com.squareup.container.RedirectStep;

import flow.Traversal;

/**
 * Decides whether a {@link Traversal} should be redirected to the Open Tickets home screen.
 */
public interface OpenTicketsHomeScreenRedirectStep {
  /**
   * Returns the RedirectStep.Result for the given traversal, deciding whether it goes to the Open
   * Tickets home screen.
   */
  RedirectStep.Result redirectForOpenTicketsHomeScreen(Traversal traversal);
}
