/*
 * Describes one checkable expense row: its label, whether it is checked, and a callback given the
 * new checked value.
 */
package com.squareup.balance.activity.ui.detail.market.success.expense

import com.squareup.ui.model.resources.TextModel

data class ExpenseRow(
    val label: TextModel<CharSequence>,
    val isSelected: Boolean,
    val onCheckChange: (Boolean) -> Unit
)
