package com.squareup.featuresuggestion

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Captures feature suggestions and sends them to the server.
 */

interface FeatureSuggestionWorkflow :
  Workflow<Unit, FeatureSuggestionOutput, Map<PosLayering, Screen<*, *>>>
