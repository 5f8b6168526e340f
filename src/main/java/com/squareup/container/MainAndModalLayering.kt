@file:JvmName("MainAndModalLayering")

package com.squareup.container

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen

/** These screens by layer: the main one in [main], the modal one (if any) in [modal]. */
fun Map<MainAndModal, Screen<*, *>>.toPosScreen(
  main: PosLayering,
  modal: PosLayering
): Map<PosLayering, Screen<*, *>> = buildMap {
  this@toPosScreen[MainAndModal.MAIN]?.let { put(main, it) }
  this@toPosScreen[MainAndModal.MODAL]?.let { put(modal, it) }
}
