/*
 * Data-free rendering that CogsLayoutRunner shows as a loading layout.
 */
package com.squareup.discounts.cogs

import com.squareup.workflow.pos.legacy.LayerRendering

object CogsScreen : LayerRendering
