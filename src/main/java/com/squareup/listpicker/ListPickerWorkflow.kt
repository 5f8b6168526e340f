package com.squareup.listpicker

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Shows the model a [ListPickerModelProvider] gives and reports the user's choice. */
interface ListPickerWorkflow : Workflow<ListPickerModelProvider, ListPickerOutput, Screen<*, *>>
