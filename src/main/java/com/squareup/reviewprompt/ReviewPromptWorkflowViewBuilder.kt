package com.squareup.reviewprompt

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the [ReviewPromptWorkflow] screens. */
interface ReviewPromptWorkflowViewBuilder : PosViewBuilder
