package com.squareup.balance.squarecard.customization.font

public fun DisplayFontSelectorState.next(): DisplayFontSelectorState {
  // Throws IllegalStateException when canGoToNext() is false.
  check(canGoToNext())
  return copy(currentFontIndex = currentFontIndex + 1)
}

public fun DisplayFontSelectorState.previous(): DisplayFontSelectorState {
  // Same rule, guarded by canGoToPrevious().
  check(canGoToPrevious())
  return copy(currentFontIndex = currentFontIndex - 1)
}
