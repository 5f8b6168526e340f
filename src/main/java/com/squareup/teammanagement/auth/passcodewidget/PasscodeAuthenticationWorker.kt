package com.squareup.teammanagement.auth.passcodewidget

import com.squareup.workflow1.Worker

/** Checks one entered passcode, emitting whether it matched a team member. */
internal interface PasscodeAuthenticationWorker : Worker<PasscodeAuthenticationWorkerOutput>
