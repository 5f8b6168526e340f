/*
 * Read-only extensions that give the launch fields of any multipass state, or null when it is not
 * launching.
 */
@file:JvmName("ConversationMultipassStateKt")

package com.squareup.messages.ui.conversation.state

internal val ConversationMultipassState.url: String?
  get() = (this as? ConversationMultipassState.LaunchingAuthenticatedUrl)?.url

/**
 * Null both when idle and when launching without a token.
 */
internal val ConversationMultipassState.paymentToken: String?
  get() = (this as? ConversationMultipassState.LaunchingAuthenticatedUrl)?.paymentToken
