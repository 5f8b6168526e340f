package com.squareup.pinpad.dialog

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** Shows the [PinPadWorkflow]'s PIN pad dialog. */
class RealPinPadViewBuilder @Inject constructor() :
  BasePosViewBuilder(PinPadDialogFactory), PinPadViewBuilder
