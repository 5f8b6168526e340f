package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.model.resources.TextModel

/**
 * What the cancelation processing UI shows: a spinner while work is pending, or a result dialog
 * with a title and one or two buttons.
 */
internal sealed class CancelationProcessingDisplayData {
  data class CancelationProcessingResultDialog(
    val title: TextModel<CharSequence>,
    val primaryButton: CancelationProcessingButton,
    val secondaryButton: CancelationProcessingButton? = null
  ) : CancelationProcessingDisplayData()

  object CancelationSpinner : CancelationProcessingDisplayData()
}
