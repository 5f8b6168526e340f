/*
 * The outcome a fetching step reports to its parent: either the loaded preferences data, or that
 * the user went back.
 */
package com.squareup.balance.squarecard.notificationpreferences.fetching

import com.squareup.balance.squarecard.notificationpreferences.PreferencesDataResult

sealed class FetchingResult {
  data class Finished(val data: PreferencesDataResult) : FetchingResult()
  object OnBack : FetchingResult()
}
