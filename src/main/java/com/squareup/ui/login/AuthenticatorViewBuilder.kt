package com.squareup.ui.login

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Injectable interface for marker use during dependency resolution.
 **/
interface AuthenticatorViewBuilder : PosViewBuilder
