/*
 * A layer rendering with no data, bound to the save_option layout.
 */
package com.squareup.items.editoption

import com.squareup.workflow.pos.legacy.LayerRendering

object SaveOptionScreen : LayerRendering
