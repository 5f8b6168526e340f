/*
 * Pairs BankLinkingStarterModule with ActivityScope rather than AppScope, unlike the account
 * service pair in the same package.
 */
package anvil.hint.merge.com.squareup.banklinking

import com.squareup.banklinking.BankLinkingStarterModule
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_banklinking_BankLinkingStarterModule_reference: KClass<BankLinkingStarterModule> = BankLinkingStarterModule::class

/**
 * Only this pair in the document uses ActivityScope.
 */
val com_squareup_banklinking_BankLinkingStarterModule_scope: KClass<ActivityScope> = ActivityScope::class
