/*
 * Matches items that are Rows.LoadingRow so the loading row spec handles them.
 */
package com.squareup.contracts.selection

internal class LoadingRowMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any): Boolean = it is Rows.LoadingRow
}
