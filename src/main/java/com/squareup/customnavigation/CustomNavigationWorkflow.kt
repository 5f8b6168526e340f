/*
 * Workflow with no props that emits CustomNavigationOutput, with renderings typed as Any.
 */
package com.squareup.customnavigation

import com.squareup.workflow1.Workflow

interface CustomNavigationWorkflow : Workflow<Unit, CustomNavigationOutput, Any>
