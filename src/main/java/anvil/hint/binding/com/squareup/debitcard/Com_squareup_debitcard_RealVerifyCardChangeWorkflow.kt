/*
 * Records RealVerifyCardChangeWorkflow and its ActivityScope as two public KClass constants that
 * are only declared, never computed.
 */
package anvil.hint.binding.com.squareup.debitcard

import com.squareup.dagger.ActivityScope
import com.squareup.debitcard.RealVerifyCardChangeWorkflow
import kotlin.reflect.KClass

public val com_squareup_debitcard_RealVerifyCardChangeWorkflow_reference: KClass<RealVerifyCardChangeWorkflow> =
    com.squareup.debitcard.RealVerifyCardChangeWorkflow::class

/**
 * Follows the _reference and _scope naming shared by every pair in this package.
 */
public val com_squareup_debitcard_RealVerifyCardChangeWorkflow_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
