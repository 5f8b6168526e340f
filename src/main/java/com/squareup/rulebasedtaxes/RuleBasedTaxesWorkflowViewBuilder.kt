/*
 * Marks the view builder type that serves the rule-based taxes workflow.
 */
package com.squareup.rulebasedtaxes

import com.squareup.workflow.pos.PosViewBuilder

interface RuleBasedTaxesWorkflowViewBuilder : PosViewBuilder
