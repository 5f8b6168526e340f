package com.squareup.ui.items

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

/** Shows one of the items applet's lists, searchable, and the flows that create and edit its objects. */
interface DetailSearchableListWorkflow :
  Workflow<DetailSearchableListInput, DetailSearchableListResult, Map<PosLayering, Screen<*, *>>>
