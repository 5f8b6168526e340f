/*
 * Supplies print fonts by returning Typeface.DEFAULT for every TextWeight. The requested weight is
 * ignored. It is bound as the activity-scoped PrintFontProvider.
 */
package com.squareup.printing

import android.graphics.Typeface
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

/** noop implementation. */
@ContributesBinding(ActivityScope::class)
class NoopPrintFontProvider @Inject constructor() : PrintFontProvider {
  override fun provideTypeface(weight: TextWeight) = Typeface.DEFAULT
}
