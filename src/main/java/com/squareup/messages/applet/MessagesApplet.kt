package com.squareup.messages.applet

import com.squareup.applet.WorkflowApplet
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.main.PosContainer
import dagger.Lazy

/**
 * The Messages applet: its home screens are those of the workflow runner named
 * [screenWorkflowName], started by the key [bootstrapScreenFactory] makes.
 */
abstract class MessagesApplet(
  screenWorkflowName: String,
  bootstrapScreenFactory: () -> BackStackedBootstrapTreeKey,
  container: Lazy<PosContainer>
) : WorkflowApplet(screenWorkflowName, bootstrapScreenFactory, container)
