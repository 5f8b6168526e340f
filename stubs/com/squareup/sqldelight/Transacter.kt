// Stand-in for sqldelight's Transacter: runs a block in a driver transaction (joined to an
// enclosing one unless noEnclosing), committed when the block returns, rolled back when it throws
// or calls rollback(); queries changed inside are told after the outermost commit.
package com.squareup.sqldelight

import com.squareup.sqldelight.db.SqlDriver

interface Transacter {
  fun transaction(noEnclosing: Boolean = false, body: TransactionWithoutReturn.() -> Unit)

  fun <R> transactionWithResult(
    noEnclosing: Boolean = false,
    bodyWithReturn: TransactionWithReturn<R>.() -> R
  ): R

  abstract class Transaction {
    internal val postCommitHooks = mutableListOf<() -> Unit>()
    internal val postRollbackHooks = mutableListOf<() -> Unit>()
    internal val queriesToNotify = mutableSetOf<Query<*>>()
    internal var successful = false
    internal var childrenSuccessful = true

    /** The enclosing transaction, or null for the outermost. */
    abstract val enclosingTransaction: Transaction?

    /** Commits (successful) or rolls back this level in the driver. */
    protected abstract fun endTransaction(successful: Boolean)

    internal fun end() = endTransaction(successful && childrenSuccessful)

    fun afterCommit(function: () -> Unit) {
      postCommitHooks += function
    }

    fun afterRollback(function: () -> Unit) {
      postRollbackHooks += function
    }
  }
}

class RollbackException : Throwable()

interface TransactionCallbacks {
  fun afterCommit(function: () -> Unit)
  fun afterRollback(function: () -> Unit)
}

interface TransactionWithoutReturn : TransactionCallbacks {
  fun rollback(): Nothing
}

interface TransactionWithReturn<R> : TransactionCallbacks {
  fun rollback(returnValue: R): Nothing
}

/** The base of generated query classes. */
abstract class TransacterImpl(protected val driver: SqlDriver) : Transacter {
  /** Tells the listeners of the queries now (or after the commit of the running transaction). */
  protected fun notifyQueries(identifier: Int, queryList: () -> List<Query<*>>) {
    // This stub ignores identifier and evaluates queryList on every call; sqldelight keys the
    // pending lists by identifier, so a statement's queries are gathered only once per
    // transaction.
    val transaction = driver.currentTransaction()
    if (transaction != null) {
      transaction.queriesToNotify.addAll(queryList())
    } else {
      queryList().forEach { it.notifyDataChanged() }
    }
  }

  override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) {
    run(noEnclosing) { transaction ->
      val scope = object : TransactionWithoutReturn {
        override fun rollback(): Nothing = throw RollbackException()
        override fun afterCommit(function: () -> Unit) = transaction.afterCommit(function)
        override fun afterRollback(function: () -> Unit) = transaction.afterRollback(function)
      }
      scope.body()
      Unit
    }
  }

  override fun <R> transactionWithResult(
    noEnclosing: Boolean,
    bodyWithReturn: TransactionWithReturn<R>.() -> R
  ): R = run(noEnclosing) { transaction ->
    var rolledBackWith: Any? = null
    val scope = object : TransactionWithReturn<R> {
      override fun rollback(returnValue: R): Nothing {
        rolledBackWith = returnValue
        throw RollbackException()
      }
      override fun afterCommit(function: () -> Unit) = transaction.afterCommit(function)
      override fun afterRollback(function: () -> Unit) = transaction.afterRollback(function)
    }
    try {
      scope.bodyWithReturn()
    } catch (e: RollbackException) {
      @Suppress("UNCHECKED_CAST")
      throw RolledBack(rolledBackWith as Any?)
    }
  }

  private class RolledBack(val value: Any?) : RuntimeException()

  private fun <R> run(noEnclosing: Boolean, block: (Transacter.Transaction) -> R): R {
    val enclosing = driver.currentTransaction()
    check(!(noEnclosing && enclosing != null)) { "Already in a transaction" }
    val transaction = driver.newTransaction()
    var result: Result<R>
    try {
      result = Result.success(block(transaction))
      transaction.successful = true
    } catch (e: RollbackException) {
      result = Result.failure(e)
    } catch (e: RolledBack) {
      result = Result.failure(e)
    } catch (e: Throwable) {
      result = Result.failure(e)
    } finally {
      transaction.end()
    }
    val outer = transaction.enclosingTransaction
    if (outer != null) {
      // The outermost transaction decides; hooks and notices wait for it.
      outer.childrenSuccessful = outer.childrenSuccessful && transaction.successful && transaction.childrenSuccessful
      outer.postCommitHooks += transaction.postCommitHooks
      outer.postRollbackHooks += transaction.postRollbackHooks
      outer.queriesToNotify += transaction.queriesToNotify
    } else if (transaction.successful && transaction.childrenSuccessful) {
      transaction.queriesToNotify.forEach { it.notifyDataChanged() }
      transaction.postCommitHooks.forEach { it() }
    } else {
      transaction.postRollbackHooks.forEach { it() }
    }
    val failure = result.exceptionOrNull() ?: return result.getOrThrow()
    return when {
      // A rollback(value) inside a nested transactionWithResult returns the value from that level
      // here, and the enclosing block keeps running, though it will still roll back; sqldelight
      // instead rethrows it up to the outermost transaction, which then returns the value.
      failure is RolledBack -> {
        @Suppress("UNCHECKED_CAST")
        failure.value as R
      }
      failure is RollbackException -> {
        if (outer != null) throw failure
        @Suppress("UNCHECKED_CAST")
        Unit as R
      }
      else -> throw failure
    }
  }
}
