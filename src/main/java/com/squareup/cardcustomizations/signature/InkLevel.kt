package com.squareup.cardcustomizations.signature

/** How much of a signature's area its ink covers, against the bounds a card allows. */
enum class InkLevel {
  TOO_LITTLE,
  JUST_RIGHT,
  TOO_MUCH,
}
