package com.squareup.navigationbar.visibility

/**
 * Asks for the navigation bar to be hidden or shown again. Each request names its [key]; the bar
 * is hidden while any key's last request is to hide it.
 */
interface NavigationBarVisibilityController {
  fun requestToShow(key: String)

  fun requestToHide(key: String)
}
