/*
 * The only output case carries the key of an applet workflow that exited.
 */
package com.squareup.navigationbar

sealed class NavigationBarContainerOutput {
  data class AppletWorkflowExited(val key: String) : NavigationBarContainerOutput()
}
