package com.squareup.rulebasedtaxes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for managing taxes and the rules that are based on them.
 */
interface RuleBasedTaxesWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
