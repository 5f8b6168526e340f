package com.squareup.cardreader

/** What the app may keep of a card the reader read: brand, last four digits and name. */
fun CardInfo.toCardDescription(): CardDescription = CardDescription(brand, last4, name)
