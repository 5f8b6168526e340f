/*
 * Names ProdMiryoWorkerDelayer and ActivityScope as a KClass pair, one of four pairs shown in this
 * tmn hint package.
 */
package anvil.hint.binding.com.squareup.tmn

import com.squareup.dagger.ActivityScope
import com.squareup.tmn.ProdMiryoWorkerDelayer
import kotlin.reflect.KClass

/**
 * Reference to the delayer class. Its name prefix sets it apart from the other tmn pairs.
 */
public val com_squareup_tmn_ProdMiryoWorkerDelayer_reference: KClass<ProdMiryoWorkerDelayer> =
    com.squareup.tmn.ProdMiryoWorkerDelayer::class

/**
 * Activity scope for the delayer.
 */
public val com_squareup_tmn_ProdMiryoWorkerDelayer_scope: KClass<ActivityScope> =
    ActivityScope::class
