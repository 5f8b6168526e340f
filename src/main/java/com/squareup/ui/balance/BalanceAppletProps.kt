/*
 * Initial target of the balance applet: its default view or the Square Card section.
 */
package com.squareup.ui.balance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BalanceAppletProps : Parcelable {
  @Parcelize
  object None : BalanceAppletProps()

  @Parcelize
  object OpenSquareCardSection : BalanceAppletProps()
}
