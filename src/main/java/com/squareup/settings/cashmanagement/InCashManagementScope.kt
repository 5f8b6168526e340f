package com.squareup.settings.cashmanagement

import com.squareup.ui.main.RegisterTreeKey

/**
 * Superclass for keys that live inside a [CashManagementScope].
 */
abstract class InCashManagementScope(private val cashScope: CashManagementScope) : RegisterTreeKey() {
  /**
   * Final, so the parent is always the enclosing cash scope.
   */
  final override fun getParentKey()
    = cashScope
}
