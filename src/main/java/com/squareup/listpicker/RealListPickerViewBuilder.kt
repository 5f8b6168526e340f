/*
 * Wires ListPickerLayoutRunner, built by the injected factory, in as the list picker's view
 * builder.
 */
package com.squareup.listpicker

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class RealListPickerViewBuilder @Inject constructor(
  factory: ListPickerLayoutRunner.Factory
) : BasePosViewBuilder(ListPickerLayoutRunner.Binding(factory)), ListPickerViewBuilder
