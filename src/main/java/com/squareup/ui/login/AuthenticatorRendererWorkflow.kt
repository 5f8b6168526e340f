package com.squareup.ui.login

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow rendering the authenticator as [Screen]s keyed by [MainAndModal] layer.
 */
interface AuthenticatorRendererWorkflow :
  Workflow<AuthenticatorProps, AuthenticatorOutput, Map<MainAndModal, Screen<*, *>>>
