/*
 * Records RealRemoteBalanceActivityDetailsDataStore from the v1 package as an Anvil binding hint,
 * pairing its class reference with ActivityScope through two public top-level properties.
 */
package anvil.hint.binding.com.squareup.balance.activity.data.v1

import com.squareup.balance.activity.data.v1.RealRemoteBalanceActivityDetailsDataStore
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_activity_data_v1_RealRemoteBalanceActivityDetailsDataStore_reference:
  KClass<RealRemoteBalanceActivityDetailsDataStore> =
  com.squareup.balance.activity.data.v1.RealRemoteBalanceActivityDetailsDataStore::class

public val com_squareup_balance_activity_data_v1_RealRemoteBalanceActivityDetailsDataStore_scope:
  KClass<ActivityScope> =
  com.squareup.dagger.ActivityScope::class
