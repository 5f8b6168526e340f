package com.squareup.prices.cogs

import com.squareup.cogs.Cogs
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.CatalogCallback
import com.squareup.shared.catalog.CatalogResult
import com.squareup.shared.catalog.CatalogTask
import com.squareup.shared.catalog.models.CatalogObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Runs [block] against the local catalog and suspends until its result is delivered.
 */
suspend fun <R : Any?> Cogs.usingLocal(block: (Catalog.Local) -> R): R {
    return suspendCoroutine {
      execute(
          object : CatalogTask<R> {
            override fun perform(local: Catalog.Local): R {
              return block(local)
            }
          },
          object : CatalogCallback<R> {
            override fun call(result: CatalogResult<R>) = it.resumeRunning {
              // A null result throws here even when R is nullable. resumeRunning turns that into
              // an exception for the suspended caller.
              result.get()!!
            }
          }
      )
    }
  }

/**
 * Resumes with the value, or with any Exception that func throws. An Exception therefore reaches
 * the suspended caller instead of escaping the catalog callback.
 */
private inline fun <T : Any?> Continuation<T>.resumeRunning(func: () -> T) {
  try {
    val result = func.invoke()
    resume(result)
  } catch (e: Exception) {
    resumeWithException(e)
  }
}

private inline fun <reified T : CatalogObject<*>> Catalog.Local.findById(itemId: String): T = findById(
  T::class.java, itemId
)
