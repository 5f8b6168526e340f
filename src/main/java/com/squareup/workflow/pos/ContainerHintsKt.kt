@file:JvmName("ContainerHintsKt")

package com.squareup.workflow.pos

import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * The [ViewEnvironment] that holds the values of these legacy hints whose keys are also view
 * environment keys; the other hints have no place in a view environment and are left out.
 */
fun ContainerHints.toViewEnvironment(): ViewEnvironment =
  ViewEnvironment(
    map.entries
      .filter { (key, _) -> key is ViewEnvironmentKey<*> }
      .associate { (key, value) -> key as ViewEnvironmentKey<*> to value }
  )
