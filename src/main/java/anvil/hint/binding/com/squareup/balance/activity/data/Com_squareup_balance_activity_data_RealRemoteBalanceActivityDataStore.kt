/*
 * Records RealRemoteBalanceActivityDataStore as an Anvil binding hint, pairing a reference to the
 * class with ActivityScope, the scope the binding is contributed to.
 */
package anvil.hint.binding.com.squareup.balance.activity.data

import com.squareup.balance.activity.data.RealRemoteBalanceActivityDataStore
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_activity_data_RealRemoteBalanceActivityDataStore_reference:
  KClass<RealRemoteBalanceActivityDataStore> =
  com.squareup.balance.activity.data.RealRemoteBalanceActivityDataStore::class

public val com_squareup_balance_activity_data_RealRemoteBalanceActivityDataStore_scope:
  KClass<ActivityScope> =
  com.squareup.dagger.ActivityScope::class
