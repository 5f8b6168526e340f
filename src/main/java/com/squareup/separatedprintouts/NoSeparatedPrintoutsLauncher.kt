package com.squareup.separatedprintouts

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher
import com.squareup.util.allMethodsThrowUnsupportedOperation
import javax.inject.Inject

/**
 * Default binding for [SeparatedPrintoutsLauncher].
 *
 * Throws [UnsupportedOperationException] for every method call.
 */
@ContributesBinding(ActivityScope::class)
class NoSeparatedPrintoutsLauncher @Inject constructor() : SeparatedPrintoutsLauncher by allMethodsThrowUnsupportedOperation()
