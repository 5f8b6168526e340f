package com.squareup.jailkeeper

import io.reactivex.Single

/** Whether the catalog holds any items, once the jail has let the user in. */
interface CogsItemsHelper {
  fun hasItems(): Single<Boolean>
}
