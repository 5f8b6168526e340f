/*
 * Pairs the nested HeapAnalysisModule.ReplacedInTestsModule class with AppScope. The JvmName sets
 * the name of the facade class that holds both values as static getters.
 */
@file:JvmName("Com_squareup_shark_HeapAnalysisModule_ReplacedInTestsModuleKt")

package anvil.hint.merge.com.squareup.shark

import com.squareup.dagger.AppScope
import com.squareup.shark.HeapAnalysisModule
import kotlin.reflect.KClass

val com_squareup_shark_HeapAnalysisModule_ReplacedInTestsModule_reference: KClass<HeapAnalysisModule.ReplacedInTestsModule> = HeapAnalysisModule.ReplacedInTestsModule::class

val com_squareup_shark_HeapAnalysisModule_ReplacedInTestsModule_scope: KClass<AppScope> = AppScope::class
