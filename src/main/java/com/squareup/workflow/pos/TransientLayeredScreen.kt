/*
 * Delegates every Map operation to the wrapped actual map of screens.
 */
package com.squareup.workflow.pos

import com.squareup.workflow.pos.legacy.Screen

internal class TransientLayeredScreen<L>(
  val actual: Map<L, Screen<*, *>>
) : Map<L, Screen<*, *>> by actual
