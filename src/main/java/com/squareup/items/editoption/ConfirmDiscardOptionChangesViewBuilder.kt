/*
 * Binds ConfirmDiscardOptionChangesScreen renderings to a dialog built by
 * ConfirmDiscardOptionChangesDialogFactory from the supplied screen stream.
 */
package com.squareup.items.editoption

import com.squareup.workflow.pos.BasePosViewBuilder

object ConfirmDiscardOptionChangesViewBuilder : BasePosViewBuilder(
    bindDialog(ConfirmDiscardOptionChangesScreen::class) {
      ConfirmDiscardOptionChangesDialogFactory(
          it
      )
    })
