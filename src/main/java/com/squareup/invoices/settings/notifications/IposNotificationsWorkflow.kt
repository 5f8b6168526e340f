package com.squareup.invoices.settings.notifications

/**
 * Runs block only when the state is a StateT. For any other state, or null, it does nothing and
 * yields null.
 */
private inline fun <reified StateT : IposNotificationsState> IposNotificationsState?.asState(
  block: StateT.() -> Unit
) = (this as? StateT)?.block()
