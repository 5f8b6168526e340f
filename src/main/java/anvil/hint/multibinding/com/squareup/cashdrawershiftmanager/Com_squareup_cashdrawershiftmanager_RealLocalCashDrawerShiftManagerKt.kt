/*
 * Pairs RealLocalCashDrawerShiftManager with LoggedInScope, in the same package as the remote
 * manager's pair.
 */
package anvil.hint.multibinding.com.squareup.cashdrawershiftmanager

import com.squareup.cashdrawershiftmanager.RealLocalCashDrawerShiftManager
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

/**
 * The type parameter pins this constant to exactly RealLocalCashDrawerShiftManager's class.
 */
val com_squareup_cashdrawershiftmanager_RealLocalCashDrawerShiftManager_reference: KClass<RealLocalCashDrawerShiftManager> = RealLocalCashDrawerShiftManager::class

val com_squareup_cashdrawershiftmanager_RealLocalCashDrawerShiftManager_scope: KClass<LoggedInScope> = LoggedInScope::class
