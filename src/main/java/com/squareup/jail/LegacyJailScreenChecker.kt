package com.squareup.jail

import com.squareup.container.ContainerTreeKey

/** Syncs when needed and names the jail screen to show when the sync leaves the catalog locked. */
interface LegacyJailScreenChecker {
  fun syncAndShowJailScreenIfNeeded(): ContainerTreeKey?
}
