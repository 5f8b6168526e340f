package com.squareup.contracts.selection

/**
 * Limit on the contract count. Being private, it is visible only within this file.
 */
private const val MAX_CONTRACTS_COUNT = 100
