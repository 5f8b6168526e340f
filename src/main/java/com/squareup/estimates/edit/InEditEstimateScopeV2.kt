/*
 * Base key for screens nested under an EditEstimateV2Scope. The final override fixes the parent to
 * that scope.
 */
package com.squareup.estimates.edit

import com.squareup.ui.main.RegisterTreeKey

abstract class InEditEstimateScopeV2(open val editEstimatePath: EditEstimateV2Scope) : RegisterTreeKey() {
  final override fun getParentKey(): EditEstimateV2Scope
    = editEstimatePath
}
