/*
 * Workflow contract taking MoreAppletProps, emitting MoreAppletOutput and rendering an untyped
 * Any.
 */
package com.squareup.moreappletworkflow

import com.squareup.workflow1.Workflow

public interface MoreAppletWorkflow : Workflow<MoreAppletProps, MoreAppletOutput, Any>
