/*
 * A transition listener whose two callbacks do nothing, so a subclass can override just the one it
 * needs.
 */
package com.squareup.ui;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/**
 *  An empty implementation of {@link LayoutTransition.TransitionListener}
 */
public class EmptyLayoutTransitionListener implements LayoutTransition.TransitionListener {
  /**
   * Called when a child's layout transition finishes; empty here.
   */
  @Override public void endTransition(LayoutTransition transition, ViewGroup container, View view,
      int transitionType) {
  }

  @Override public void startTransition(LayoutTransition transition, ViewGroup container, View view,
      int transitionType) {
  }
}
