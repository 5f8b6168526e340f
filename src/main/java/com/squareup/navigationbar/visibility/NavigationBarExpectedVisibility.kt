package com.squareup.navigationbar.visibility

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * One instance per activity, so the controller and the worker share the same set of hide requests.
 */
@SingleIn(ActivityScope::class)
class NavigationBarExpectedVisibility @Inject constructor() {

  // Holds the latest visibility so new collectors get the current value.
  private val mutableShouldShow = MutableStateFlow(true)

  val shouldShow: StateFlow<Boolean> = mutableShouldShow

  // Keys of every caller that currently wants the navigation bar hidden.
  private val activeRequestsToHideNavigationBar = mutableSetOf<String>()

  /*
   * Records a show or hide request for the given key. The navigation bar is shown only while
   * no key has an outstanding hide request.
   */
  fun updateVisibility(
    isRequestingShow: Boolean,
    key: String
  ) {
    if (isRequestingShow) {
      Timber.tag("NavigationBarExpectedVisibility").d("Request to show navigation bar by $key")
      activeRequestsToHideNavigationBar.remove(key)
    } else {
      Timber.tag("NavigationBarExpectedVisibility").d("Request to hide navigation bar by $key")
      // A set, so repeated hides with one key count once, and a single show from that key undoes
      // them.
      activeRequestsToHideNavigationBar.add(key)
    }

    Timber.tag("NavigationBarExpectedVisibility")
      .d("Requests to hide navigation bar: $activeRequestsToHideNavigationBar")
    // MutableStateFlow drops equal values, so collectors see only real changes.
    mutableShouldShow.value = activeRequestsToHideNavigationBar.isEmpty()
  }
}
