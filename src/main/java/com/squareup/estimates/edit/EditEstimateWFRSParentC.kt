/*
 * Lets an enclosing component create the workflow runner scope subcomponent.
 */
package com.squareup.estimates.edit

interface EditEstimateWFRSParentC {
  fun editEstimateWorkflowRunnerScopeComponent(): EditEstimateWFRSC
}
