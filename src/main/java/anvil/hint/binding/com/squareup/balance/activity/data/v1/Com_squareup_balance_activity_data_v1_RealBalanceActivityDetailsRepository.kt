/*
 * Records RealBalanceActivityDetailsRepository from the v1 package as an Anvil binding hint. Both
 * properties are public, one holding the class and one holding ActivityScope.
 */
package anvil.hint.binding.com.squareup.balance.activity.data.v1

import com.squareup.balance.activity.data.v1.RealBalanceActivityDetailsRepository
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_activity_data_v1_RealBalanceActivityDetailsRepository_reference:
  KClass<RealBalanceActivityDetailsRepository> =
  com.squareup.balance.activity.data.v1.RealBalanceActivityDetailsRepository::class

public val com_squareup_balance_activity_data_v1_RealBalanceActivityDetailsRepository_scope:
  KClass<ActivityScope> =
  com.squareup.dagger.ActivityScope::class
