/*
 * Records RealCashManagementManager together with ActivityScope as two top-level KClass constants,
 * the pair Anvil reads from this hint package to place the binding in that scope's component.
 */
package anvil.hint.binding.com.squareup.cashmanagementmanager

import com.squareup.cashmanagementmanager.RealCashManagementManager
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The bound class; it pairs with the scope constant below through the shared name prefix.
 */
public val com_squareup_cashmanagementmanager_RealCashManagementManager_reference: KClass<RealCashManagementManager> =
    com.squareup.cashmanagementmanager.RealCashManagementManager::class

public val com_squareup_cashmanagementmanager_RealCashManagementManager_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
