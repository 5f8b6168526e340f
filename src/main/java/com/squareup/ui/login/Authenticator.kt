package com.squareup.ui.login

import com.squareup.workflow1.Workflow

/**
 * The workflow that runs authentication, taking [AuthenticatorProps], emitting
 * [AuthenticatorOutput] and rendering [AuthenticatorRendering].
 */
interface Authenticator : Workflow<AuthenticatorProps, AuthenticatorOutput, AuthenticatorRendering>
