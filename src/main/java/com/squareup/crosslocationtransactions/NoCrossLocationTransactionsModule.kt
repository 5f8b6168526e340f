/*
 * Dagger module for the activity scope that supplies the
 * CrossLocationTransactionsAllowed-qualified Boolean as a constant false.
 */
package com.squareup.crosslocationtransactions

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.billhistory.CrossLocationTransactionsAllowed
import com.squareup.dagger.ActivityScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(ActivityScope::class)
object NoCrossLocationTransactionsModule {

  @CrossLocationTransactionsAllowed
  @Provides fun provideCrossLocationTransactionsAllowed(): Boolean {
    return false
  }
}
