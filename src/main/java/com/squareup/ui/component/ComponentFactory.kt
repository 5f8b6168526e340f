package com.squareup.ui.component

import com.squareup.container.ContainerTreeKey
import mortar.MortarScope

/** Makes the Dagger component of the scope of a key, or null when the key has none. */
interface ComponentFactory {
  fun createComponent(
    parentScope: MortarScope,
    key: ContainerTreeKey
  ): Any?
}
