/*
 * Field-less singleton layer rendering, so every use is the same instance.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow.pos.legacy.LayerRendering

internal object FetchingOrderScreen : LayerRendering
