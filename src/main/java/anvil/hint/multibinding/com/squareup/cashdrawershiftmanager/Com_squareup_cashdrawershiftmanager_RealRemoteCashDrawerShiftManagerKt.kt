/*
 * Pairs RealRemoteCashDrawerShiftManager with LoggedInScope, and its constants differ from the
 * local manager's only by class name, so both sets can sit in one package.
 */
package anvil.hint.multibinding.com.squareup.cashdrawershiftmanager

import com.squareup.cashdrawershiftmanager.RealRemoteCashDrawerShiftManager
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_cashdrawershiftmanager_RealRemoteCashDrawerShiftManager_reference: KClass<RealRemoteCashDrawerShiftManager> = RealRemoteCashDrawerShiftManager::class

val com_squareup_cashdrawershiftmanager_RealRemoteCashDrawerShiftManager_scope: KClass<LoggedInScope> = LoggedInScope::class
