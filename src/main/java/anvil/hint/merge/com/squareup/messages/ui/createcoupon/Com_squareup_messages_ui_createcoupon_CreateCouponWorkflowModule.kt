/*
 * Pairs CreateCouponWorkflowModule with AppScope through two top-level KClass values named with
 * one shared prefix.
 */
package anvil.hint.merge.com.squareup.messages.ui.createcoupon

import com.squareup.dagger.AppScope
import com.squareup.messages.ui.createcoupon.CreateCouponWorkflowModule
import kotlin.reflect.KClass

/**
 * The _reference suffix marks the module side of the pair, and the _scope value below supplies its
 * scope.
 */
public val com_squareup_messages_ui_createcoupon_CreateCouponWorkflowModule_reference:
    KClass<CreateCouponWorkflowModule> = CreateCouponWorkflowModule::class

public val com_squareup_messages_ui_createcoupon_CreateCouponWorkflowModule_scope: KClass<AppScope> =
    AppScope::class
