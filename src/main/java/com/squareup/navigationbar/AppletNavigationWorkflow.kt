package com.squareup.navigationbar

import com.squareup.workflow1.Workflow

/**
 * Renders the applet navigation: the navigation bar with its applets around the selected
 * applet's body, or the legacy body when the selected applet has no workflow.
 */
interface AppletNavigationWorkflow : Workflow<AppletNavigationProps, Nothing, Any>
