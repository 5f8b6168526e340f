/*
 * Records RealBalanceActivityViewBuilder as an Anvil binding hint whose scope, ActivityScope, is
 * held in the second property.
 */
package anvil.hint.binding.com.squareup.balance.activity.ui

import com.squareup.balance.activity.ui.RealBalanceActivityViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Class reference that is read together with the scope property below it.
 */
public val com_squareup_balance_activity_ui_RealBalanceActivityViewBuilder_reference:
  KClass<RealBalanceActivityViewBuilder> =
  com.squareup.balance.activity.ui.RealBalanceActivityViewBuilder::class

public val com_squareup_balance_activity_ui_RealBalanceActivityViewBuilder_scope:
  KClass<ActivityScope> =
  com.squareup.dagger.ActivityScope::class
