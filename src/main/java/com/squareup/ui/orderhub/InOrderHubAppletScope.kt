/*
 * Base tree key for screens nested under OrderHubAppletScope; the final override stops subclasses
 * from choosing another parent.
 */
package com.squareup.ui.orderhub

import com.squareup.ui.main.RegisterTreeKey

abstract class InOrderHubAppletScope : RegisterTreeKey() {
  final override fun getParentKey(): Any = OrderHubAppletScope
}
