/*
 * Gives a message-bar hook that does nothing.
 */
@file:JvmName("MaybeWithMessageBarKt")

package com.squareup.jail.ui

import com.squareup.messagebar.api.ReaderMessageBar

/**
 * Returns the receiver itself and ignores messageBar.
 */
fun <T : Any> T.maybeWithMessageBar(messageBar: ReaderMessageBar): T? = this
