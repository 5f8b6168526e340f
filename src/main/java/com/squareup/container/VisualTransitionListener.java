package com.squareup.container;

/** A screen's view that wants to know when the container starts moving it into sight. */
public interface VisualTransitionListener {
  void onStartVisualTransition();
}
