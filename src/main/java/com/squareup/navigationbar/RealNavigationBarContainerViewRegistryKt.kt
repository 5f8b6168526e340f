/*
 * Merges the view registries of the favorite and other applets whose feature provider is a
 * workflow provider. Other applets are skipped, and if none qualify the result is an empty
 * registry.
 */
package com.squareup.navigationbar

import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.navigationbarapplets.NavigationBarApplets
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.plus

internal fun NavigationBarApplets.getViewRegistryForAppletWorkflows(): ViewRegistry {
  return (favoriteApplets + otherApplets)
    .mapNotNull { applet ->
      (applet.appletFeatureProvider as? AppletFeatureProvider.AppletWorkflowProvider)?.appletViewRegistry
    }
    .fold(ViewRegistry()) { acc, registry -> acc + registry }
}
