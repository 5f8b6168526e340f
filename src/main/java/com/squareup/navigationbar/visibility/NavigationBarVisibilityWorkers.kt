package com.squareup.navigationbar.visibility

import com.squareup.workflow1.LifecycleWorker

/**
 * A worker that asks, under [key], for the navigation bar to be hidden while it runs and shown
 * again when it stops: run it from a screen that needs the whole window.
 */
fun NavigationBarVisibilityController.asLifecycleWorker(key: String): LifecycleWorker =
  HideNavigationBarWorker(this, key)

private class HideNavigationBarWorker(
  private val controller: NavigationBarVisibilityController,
  private val key: String
) : LifecycleWorker() {
  override fun onStarted() {
    controller.requestToHide(key)
  }

  override fun onStopped() {
    controller.requestToShow(key)
  }
}
