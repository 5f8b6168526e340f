package com.squareup.teammanagement.auth.lockscreen

import com.squareup.workflow1.ui.ViewRegistry

/** The views of the team member lock screen. */
interface LockScreenViewRegistry : ViewRegistry
