@file:JvmName("Com_squareup_crosslocationtransactions_NoCrossLocationTransactionsModuleKt")

package anvil.hint.merge.com.squareup.crosslocationtransactions

import com.squareup.crosslocationtransactions.NoCrossLocationTransactionsModule
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * @see com.squareup.crosslocationtransactions.NoCrossLocationTransactionsModule
 */
val com_squareup_crosslocationtransactions_NoCrossLocationTransactionsModule_reference: KClass<NoCrossLocationTransactionsModule> = com.squareup.crosslocationtransactions.NoCrossLocationTransactionsModule::class

/**
 * @see com.squareup.crosslocationtransactions.NoCrossLocationTransactionsModule
 */
val com_squareup_crosslocationtransactions_NoCrossLocationTransactionsModule_scope: KClass<ActivityScope> = com.squareup.dagger.ActivityScope::class
