/*
 * Supplies RealCapitalFlexLoanDataRepository to Dagger. create stores a provider of the request
 * data store, and get asks that provider for a store each time and hands it to newInstance, which
 * calls the constructor.
 */
package com.squareup.capital.flexloan

import dagger.internal.Factory
import javax.inject.Provider

public class RealCapitalFlexLoanDataRepository_Factory(
  private val capitalFlexLoanRequestDataStore: Provider<CapitalFlexLoanRequestDataStore>
) : Factory<RealCapitalFlexLoanDataRepository> {
  /**
   * Every get builds a new repository, and with it a new status request taken from the store
   * during construction.
   */
  public override fun `get`(): RealCapitalFlexLoanDataRepository =
      newInstance(capitalFlexLoanRequestDataStore.get())

  public companion object {
    @JvmStatic
    public fun create(capitalFlexLoanRequestDataStore: Provider<CapitalFlexLoanRequestDataStore>):
        RealCapitalFlexLoanDataRepository_Factory =
        RealCapitalFlexLoanDataRepository_Factory(capitalFlexLoanRequestDataStore)

    @JvmStatic
    public
        fun newInstance(capitalFlexLoanRequestDataStore: CapitalFlexLoanRequestDataStore):
        RealCapitalFlexLoanDataRepository =
        RealCapitalFlexLoanDataRepository(capitalFlexLoanRequestDataStore)
  }
}
