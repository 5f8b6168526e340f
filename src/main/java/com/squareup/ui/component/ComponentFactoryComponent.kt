package com.squareup.ui.component

/** A component that hands out the [ComponentFactory] of the screens below it. */
interface ComponentFactoryComponent {
  fun componentFactory(): ComponentFactory
}
