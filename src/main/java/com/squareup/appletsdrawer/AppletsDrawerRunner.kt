package com.squareup.appletsdrawer

import io.reactivex.Observable

/** Opens, closes and locks the drawer that lists the applets. */
interface AppletsDrawerRunner {
  val isDrawerOpen: Boolean

  fun toggleDrawer()

  /** While locked, the drawer stays as it is. */
  fun setLocked(shouldLock: Boolean)

  fun drawerStatePublisher(): Observable<DrawerState>

  enum class DrawerState {
    OPEN,
    CLOSED,
  }
}
