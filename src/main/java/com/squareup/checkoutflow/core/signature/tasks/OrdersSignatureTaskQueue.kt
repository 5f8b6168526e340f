/*
 * Binds SignatureTaskQueue in the logged-in scope to an implementation that turns each payment id
 * and signature pair into a sign task and adds it to the @Tasks Retrofit queue.
 */
package com.squareup.checkoutflow.core.signature.tasks

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import javax.inject.Inject

/**
 * Adds payment signature tasks to the tasks queue.
 */
@ContributesBinding(LoggedInScope::class)
class OrdersSignatureTaskQueue @Inject constructor(
  private val signatureTaskFactory: OrdersSignatureTaskFactory,
  @Tasks private val tasksQueue: RetrofitQueue
) : SignatureTaskQueue {
  override fun enqueueSignatureTask(
    paymentId: String,
    signatureData: String
  ) {
    // No request is sent here; it is made later, when the task's receivedResponse is called.
    tasksQueue.add(signatureTaskFactory.createSignTask(paymentId, signatureData))
  }
}
