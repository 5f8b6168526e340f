/*
 * Records RealMerchantImageHelper as an Anvil binding hint, pairing a reference to the class with
 * ActivityScope as its scope.
 */
package anvil.hint.binding.com.squareup.balance.activity.ui.common

import com.squareup.balance.activity.ui.common.RealMerchantImageHelper
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_activity_ui_common_RealMerchantImageHelper_reference:
  KClass<RealMerchantImageHelper> =
  com.squareup.balance.activity.ui.common.RealMerchantImageHelper::class

/**
 * This is the same ActivityScope used by the other balance activity hints.
 */
public val com_squareup_balance_activity_ui_common_RealMerchantImageHelper_scope:
  KClass<ActivityScope> =
  com.squareup.dagger.ActivityScope::class
