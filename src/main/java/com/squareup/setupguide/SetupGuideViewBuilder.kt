/*
 * Registers three setup-guide dialog screen types with the POS view builder; each is drawn by a
 * SetupGuideDialogFactory over its screen stream, mapped through unchanged.
 */
package com.squareup.setupguide

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class SetupGuideViewBuilder @Inject constructor() : BasePosViewBuilder(
  bindDialog(SetupGuidePreCheckDialogScreen::class) {
      SetupGuideDialogFactory(it.map { wrapped -> wrapped })
  },
  bindDialog(SetupGuideDismissalDialogScreen::class) {
      SetupGuideDialogFactory(it.map { wrapped -> wrapped })
  },
  bindDialog(SetupCompleteDialogScreen::class) {
      SetupGuideDialogFactory(it.map { wrapped -> wrapped })
  }
)
