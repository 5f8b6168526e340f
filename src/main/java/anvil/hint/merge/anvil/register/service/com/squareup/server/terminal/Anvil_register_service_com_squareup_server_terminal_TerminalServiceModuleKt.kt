/*
 * Gives Anvil a hint that TerminalServiceModule is contributed to LoggedInScope, stored as a
 * _reference and _scope property pair under a fixed JVM class name.
 */
@file:JvmName("Anvil_register_service_com_squareup_server_terminal_TerminalServiceModuleKt")

package anvil.hint.merge.anvil.register.service.com.squareup.server.terminal

import anvil.register.service.com.squareup.server.terminal.TerminalServiceModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val anvil_register_service_com_squareup_server_terminal_TerminalServiceModule_reference: KClass<TerminalServiceModule> = TerminalServiceModule::class

/**
 * The scope must match the one the module is meant for, because the hint is read by pairing this
 * value with the reference by name.
 */
val anvil_register_service_com_squareup_server_terminal_TerminalServiceModule_scope: KClass<LoggedInScope> = LoggedInScope::class
