/*
 * Base key for screens nested under DepositSettingsScope; getParentKey is final, so subclasses
 * cannot change their parent.
 */
package com.squareup.ui.settings.instantdeposits

import com.squareup.ui.main.RegisterTreeKey

abstract class InDepositSettingsScope : RegisterTreeKey() {
  final override fun getParentKey(): DepositSettingsScope = DepositSettingsScope
}
