/*
 * Supplies views for the instrument-changed screen through InstrumentChangedLayoutRunner.
 */
package com.squareup.instantdeposit

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class RealInstrumentChangedViewBuilder @Inject constructor() :
  BasePosViewBuilder(InstrumentChangedLayoutRunner), InstrumentChangedViewBuilder
