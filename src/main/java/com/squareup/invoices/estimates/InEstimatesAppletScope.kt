/*
 * Base key that fixes every subclass's parent as the estimates applet scope.
 */
package com.squareup.invoices.estimates

import com.squareup.ui.main.RegisterTreeKey

abstract class InEstimatesAppletScope : RegisterTreeKey() {
  final override fun getParentKey(): EstimatesAppletScope = EstimatesAppletScope
}
