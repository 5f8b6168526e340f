package com.squareup.scales

import com.squareup.workflow1.Workflow

/**
 * Workflow that lists the connected scales:
 * ** Props are the scales to list
 * ** Outputs Unit when exiting
 * ** Rendering is a screen
 */
interface ShowingConnectedScalesWorkflow :
  Workflow<ShowingConnectedScalesProps, Unit, ShowingConnectedScalesScreen>
