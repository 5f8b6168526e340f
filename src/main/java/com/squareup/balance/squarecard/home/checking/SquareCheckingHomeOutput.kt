/*
 * Lists the two outcomes of the checking home: order a Square card, or leave the screen.
 */
package com.squareup.balance.squarecard.home.checking

sealed class SquareCheckingHomeOutput {
  object OrderSquareCard : SquareCheckingHomeOutput()
  object BackFromSquareCheckingHome : SquareCheckingHomeOutput()
}
