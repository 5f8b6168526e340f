package com.squareup.invoices.branding.logo

// Runs the block only when this state is a StateT; returns null otherwise.
private inline fun <reified StateT : LogoSelectionState> LogoSelectionState.asState(
  block: StateT.() -> Unit
): Unit? = (this as? StateT)?.block()
