@file:JvmName("MaybeDebugMessageKt")

package com.squareup.jail.ui

import com.squareup.ui.blueprint.VerticalBlock

// Adds nothing in this build.
fun VerticalBlock<*>.maybeDebugMessage(jailCode: String) {
}
