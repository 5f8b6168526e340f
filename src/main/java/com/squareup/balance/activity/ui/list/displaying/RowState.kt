/*
 * Lists the three states a row can take: none, expanded or selected.
 */
package com.squareup.balance.activity.ui.list.displaying

enum class RowState {
  NONE, EXPANDED, SELECTED
}
