package com.squareup.container

import com.squareup.workflow.pos.legacy.Screen

/**
 * The rendering of a workflow that is waiting and has nothing of its own to show: no layer, so
 * the screens already up stay in view until it renders again.
 */
fun PosLayering.Companion.wait(): Map<PosLayering, Screen<*, *>> = emptyMap()
