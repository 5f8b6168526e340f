package com.squareup.listpicker

import com.squareup.workflow.pos.legacy.LayerRendering

/** The list picker's rendering, shown by [ListPickerLayoutRunner]. */
data class ListPickerDataScreen(val data: ListPickerScreen) : LayerRendering
