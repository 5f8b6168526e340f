package com.squareup.ui.activity

/** Marks a path scope whose refunds stay refunds: no exchange can be started from it. */
interface ExchangesNotAllowedScope
