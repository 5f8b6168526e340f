/*
 * A single-method factory whose create yields a RootWorkflowProvider of unspecified type.
 */
package com.squareup.rootcontainer

import com.squareup.container.inversion.RootWorkflowProvider

/** Makes the activity's [RootWorkflowProvider]. */
interface RootWorkflowProviderFactory {
  fun create(): RootWorkflowProvider<*>
}
