/*
 * Carries the tab type to display and any saved recycler state to restore.
 */
package com.squareup.balance.activity.ui.list.displaying

import android.os.Parcelable
import com.squareup.balance.activity.data.BalanceActivityType

class DisplayBalanceActivityProps(
  val type: BalanceActivityType,
  val recyclerSavedInstance: Parcelable?
)
