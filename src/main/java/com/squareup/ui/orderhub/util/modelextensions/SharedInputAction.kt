package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.sdk.orders.api.models.Action

/**
 * Input actions that can be created from a matching [Action.Type] via [create];
 * other action types map to null.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
enum class SharedInputAction {
  ACCEPT,
  COMPLETE,
  MARK_DELIVERED,
  MARK_READY,
  MARK_PICKED_UP;

  companion object {
    /**
     * Any type without a matching entry returns null. Callers must check the result before passing
     * it to performSharedInputAction.
     */
    fun create(actionType: Action.Type): SharedInputAction? {
      return when (actionType) {
        Action.Type.ACCEPT -> {
          ACCEPT
        }
        Action.Type.COMPLETE -> {
          COMPLETE
        }
        Action.Type.MARK_DELIVERED -> {
          MARK_DELIVERED
        }
        Action.Type.MARK_READY -> {
          MARK_READY
        }
        Action.Type.MARK_PICKED_UP -> {
          MARK_PICKED_UP
        }
        else -> null
      }
    }
  }
}
