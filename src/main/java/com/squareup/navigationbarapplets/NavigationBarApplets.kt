package com.squareup.navigationbarapplets

/** The applets of the navigation bar: the favorites first, then the others. */
interface NavigationBarApplets {
  val favoriteApplets: List<NavigationBarApplet>
  val otherApplets: List<NavigationBarApplet>

  val allApplets: List<NavigationBarApplet>
    get() = favoriteApplets + otherApplets
}
