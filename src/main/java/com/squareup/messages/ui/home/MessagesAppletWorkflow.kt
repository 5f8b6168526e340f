/*
 * Declares the messages applet workflow contract: it takes applet props, emits applet output and
 * renders screens keyed by layer.
 */
package com.squareup.messages.ui.home

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface MessagesAppletWorkflow : Workflow<MessagesAppletProps,
    MessagesAppletOutput,
    Map<PosLayering, Screen<*, *>>>
