/*
 * Defines a file-private string key for a register worker.
 */
@file:JvmName("RealActivateEGiftCardWorkflowKt")

package com.squareup.egiftcard.activation

private const val REGISTER_WORKER_KEY = "REGISTER_WORKER_KEY"
