/*
 * Splash screen results: start ordering a card, or go back.
 */
package com.squareup.balance.squarecard.order.prep.splash

sealed class CardOrderingSplashOutput {
  object OnOrderSquareCard : CardOrderingSplashOutput()
  object OnBack : CardOrderingSplashOutput()
}
