/*
 * Records RealBalanceActivityRepository as an Anvil binding hint tied to ActivityScope rather than
 * AppScope.
 */
package anvil.hint.binding.com.squareup.balance.activity.data

import com.squareup.balance.activity.data.RealBalanceActivityRepository
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Internal visibility keeps this class reference within the module, while the scope property stays
 * public.
 */
internal val com_squareup_balance_activity_data_RealBalanceActivityRepository_reference:
  KClass<RealBalanceActivityRepository> =
  com.squareup.balance.activity.data.RealBalanceActivityRepository::class

public val com_squareup_balance_activity_data_RealBalanceActivityRepository_scope:
  KClass<ActivityScope> =
  com.squareup.dagger.ActivityScope::class
