package com.squareup.container

import com.squareup.workflow.pos.SoftInputMode

/** A key whose screen sets the window's soft input mode on phones. */
interface HasSoftInputModeForPhone {
  val softInputMode: SoftInputMode
}
