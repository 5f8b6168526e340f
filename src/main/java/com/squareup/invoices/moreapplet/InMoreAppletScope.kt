/*
 * Base key for screens always parented under MoreAppletScope; final prevents overriding.
 */
package com.squareup.invoices.moreapplet

import com.squareup.ui.main.RegisterTreeKey

abstract class InMoreAppletScope : RegisterTreeKey() {
  final override fun getParentKey(): Any = MoreAppletScope
}
