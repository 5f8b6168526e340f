/*
 * Presenter contract for the switch-employees popup. takeView, dropView and dismiss are not
 * overridden in RealSwitchEmployeesEducationPresenter, so its PopupPresenter base supplies them.
 */
package com.squareup.orderentry

import com.squareup.mortar.Popup
import com.squareup.ui.Showing

/**
 * Controls the switch employees education popup.
 */
interface SwitchEmployeesEducationPresenter {
  val message: String
  fun showIfUnseen()
  fun shouldBeShown(): Boolean
  fun onPopupResult(result: Void?)
  fun takeView(view: Popup<Showing, Void?>)
  fun dropView(view: Popup<Showing, Void?>)
  fun dismiss()
}
