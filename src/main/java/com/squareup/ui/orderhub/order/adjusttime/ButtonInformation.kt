/*
 * Models a button as disabled or enabled with optional text; only the enabled case carries an
 * action to run.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.model.resources.TextModel

sealed class ButtonInformation {
  abstract val text: TextModel<CharSequence>?
  data class Disabled(override val text: TextModel<CharSequence>?) : ButtonInformation()
  data class Enabled(override val text: TextModel<CharSequence>?, val action: () -> Unit)
    : ButtonInformation()
}
