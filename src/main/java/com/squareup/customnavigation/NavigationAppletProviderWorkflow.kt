/*
 * Workflow with no props that emits NavigationAppletProviderOutput values, with renderings typed
 * as Any.
 */
package com.squareup.customnavigation

import com.squareup.workflow1.Workflow

interface NavigationAppletProviderWorkflow
  : Workflow<Unit, NavigationAppletProviderOutput, Any>
