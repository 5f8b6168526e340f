/*
 * Extension combinators that transform one side of a Failable and pass the other side through
 * unchanged. map and mapError rewrap the transformed value, while flatMap and flatMapError let the
 * transform itself decide between success and failure.
 */
@file:JvmName("FailableKt")

package com.squareup.authenticator.locationswitching.workers

import com.squareup.authenticator.locationswitching.workers.Failable.Failure.DisplayableError

fun <S, E : DisplayableError, SO> Failable<S, E>.map(
  transform: (S) -> SO
): Failable<SO, E> {
  return when (this) {
    is Failable.Success -> Failable.Success(transform(value))
    is Failable.Failure -> Failable.Failure(error)
  }
}

/**
 * A Failure short-circuits: transform is never called, and the error is rewrapped so the success
 * type can become SO.
 */
fun <S, E : DisplayableError, SO> Failable<S, E>.flatMap(
  transform: (S) -> Failable<SO, E>
): Failable<SO, E> {
  return when (this) {
    is Failable.Success -> transform(value)
    is Failable.Failure -> Failable.Failure(error)
  }
}

fun <S, E : DisplayableError, EO : DisplayableError> Failable<S, E>.mapError(
  transform: (E) -> EO
): Failable<S, EO> {
  return when (this) {
    is Failable.Success -> Failable.Success(value)
    is Failable.Failure -> Failable.Failure(transform(error))
  }
}

/**
 * Unlike mapError, the transform may return a Success, which recovers the chain from the error.
 */
fun <S, E : DisplayableError, EO : DisplayableError> Failable<S, E>.flatMapError(
  transform: (E) -> Failable<S, EO>
): Failable<S, EO> {
  return when (this) {
    is Failable.Success -> Failable.Success(value)
    is Failable.Failure -> transform(error)
  }
}
