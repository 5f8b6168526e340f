package com.squareup.ui.blueprint

import androidx.constraintlayout.widget.ConstraintSet
import timber.log.Timber

/**
 * [ConstraintSet.connect] with a [margin], logging each connection made (in debug logs), so that a
 * layout built from many constraints can be followed.
 */
fun ConstraintSet.connectAndLog(
  startID: Int,
  startSide: Int,
  endID: Int,
  endSide: Int,
  margin: Int,
) {
  Timber.v("connect %d:%d to %d:%d, margin %d", startID, startSide, endID, endSide, margin)
  connect(startID, startSide, endID, endSide, margin)
}
