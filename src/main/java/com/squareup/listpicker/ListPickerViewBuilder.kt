package com.squareup.listpicker

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the list picker ([ListPickerDataScreen]). */
interface ListPickerViewBuilder : PosViewBuilder
