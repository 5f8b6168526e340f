package com.squareup.cardreaders

/** What changed from this state of a reader to [new]. */
internal fun Cardreader.findChangeReasons(new: Cardreader): Set<WhatChanged> =
  findChangeReasons(this, new)
