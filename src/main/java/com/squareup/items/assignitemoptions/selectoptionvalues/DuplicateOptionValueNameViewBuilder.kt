/*
 * Binds DuplicateOptionValueNameScreen to a dialog that its factory builds from the screens
 * stream.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.workflow.pos.BasePosViewBuilder

object DuplicateOptionValueNameViewBuilder : BasePosViewBuilder(
    BasePosViewBuilder.bindDialog(DuplicateOptionValueNameScreen::class) {
      DuplicateOptionValueNameDialogFactory(it)
    }
)
