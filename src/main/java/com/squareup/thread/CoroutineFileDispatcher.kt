/*
 * Exposes the executor injected under the FileThread qualifier as a coroutine dispatcher, so
 * coroutines can run their work on that thread.
 */
package com.squareup.thread

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

@SingleIn(AppScope::class)
public class CoroutineFileDispatcher
@Inject
constructor(
  @FileThread private val fileThreadExecutor: Executor
) {
  // Built once at construction, so every user of this app-scoped instance shares the same
  // dispatcher.
  public val file: CoroutineDispatcher = fileThreadExecutor.asCoroutineDispatcher()
}
