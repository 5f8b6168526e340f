/*
 * Lets an enclosing component create the estimate editing subcomponent.
 */
package com.squareup.estimates.edit

interface EditEstimateV2ParentComponent {
  fun editEstimateV2Component(): EditEstimateV2Component
}
