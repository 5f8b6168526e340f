/*
 * Declares a matched pair of public KClass values naming RealLinkDebitCardWorkflow and the
 * ActivityScope annotation class.
 */
package anvil.hint.binding.com.squareup.debitcard

import com.squareup.dagger.ActivityScope
import com.squareup.debitcard.RealLinkDebitCardWorkflow
import kotlin.reflect.KClass

public val com_squareup_debitcard_RealLinkDebitCardWorkflow_reference: KClass<RealLinkDebitCardWorkflow> =
    com.squareup.debitcard.RealLinkDebitCardWorkflow::class

/**
 * Uses the same ActivityScope as the other debitcard entries, while the
 * ReleaseContentViewInitializer and ReleaseDevDrawerDialogHelper entries use AppScope.
 */
public val com_squareup_debitcard_RealLinkDebitCardWorkflow_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
