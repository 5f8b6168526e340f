/*
 * Turns a string into a Long key by widening its Int hash code.
 */
@file:JvmName("ClientIdGeneratorKt")

package com.squareup.messages.ui.conversation.data

/**
 * Equal strings always map to equal keys, but the result stays within Int range.
 */
public fun String.hashCodeLong(): Long = hashCode().toLong()
