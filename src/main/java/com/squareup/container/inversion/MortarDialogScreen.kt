package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey

/**
 * The rendering of a legacy screen shown as a dialog: its [key]'s dialog, which a
 * [MortarDialogContainer] makes in the key's mortar scope.
 */
class MortarDialogScreen(key: ContainerTreeKey) : MortarScreen(key)
