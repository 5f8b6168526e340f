/*
 * Wraps a runner factory as a (View) -> OrderHubOrderDetailsRunner function; the constructor's
 * factory becomes the bound receiver that invoke calls create on.
 */
package com.squareup.ui.orderhub.order

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function that creates an appropriate runner.
 */
internal class BindingCreateRunnerFunction(
    factory: Any?
) : (View) -> OrderHubOrderDetailsRunner,
    FunctionReferenceImpl(
        1,
        factory,
        OrderHubOrderDetailsRunner.Factory::class.java,
        "create",
        "create(Landroid/view/View;)Lcom/squareup/ui/orderhub/order/OrderHubOrderDetailsRunner;",
        0
    ) {
    /**
     * The cast fails with an exception if the factory passed in was null or not an
     * OrderHubOrderDetailsRunner.Factory.
     */
    override fun invoke(view: View): OrderHubOrderDetailsRunner =
        (receiver as OrderHubOrderDetailsRunner.Factory).create(view)
}
