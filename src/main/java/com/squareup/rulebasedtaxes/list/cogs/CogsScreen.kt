/*
 * Data-free layer rendering that displays the Cogs loading layout.
 */
package com.squareup.rulebasedtaxes.list.cogs

import com.squareup.workflow.pos.legacy.LayerRendering

object CogsScreen : LayerRendering
