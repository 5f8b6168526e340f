package com.squareup.appletsdrawer

import io.reactivex.Observable

/** Opens and closes the drawer that lists the applets, where the device has one. */
interface AppletsDrawerRunner {
  val isDrawerOpen: Boolean

  fun toggleDrawer()

  /** A locked drawer stays as it is: it neither opens nor closes. */
  fun setLocked(shouldLock: Boolean)

  /** Each change of the drawer between open and closed. */
  fun drawerStatePublisher(): Observable<DrawerState>

  enum class DrawerState {
    OPEN,
    CLOSED
  }
}
