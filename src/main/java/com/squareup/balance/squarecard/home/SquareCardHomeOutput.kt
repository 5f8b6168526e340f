/*
 * Results the home flow reports to its caller: going back, reporting a problem with a given card,
 * or fetching card status.
 */
package com.squareup.balance.squarecard.home

import com.squareup.protos.client.bizbank.ListCardsResponse

sealed class SquareCardHomeOutput {
  object Back : SquareCardHomeOutput()
  data class ReportProblem(val card: ListCardsResponse.CardData) : SquareCardHomeOutput()

  object FetchCardStatus : SquareCardHomeOutput()
}
