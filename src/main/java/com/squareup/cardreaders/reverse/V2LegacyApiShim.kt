package com.squareup.cardreaders.reverse

import com.squareup.cardreader.LegacyDelegateProvider
import com.squareup.cardreaders.V2ApiShim
import javax.inject.Inject

/**
 * The shim the legacy reader code sees when v2 readers are on. No legacy payment listener is
 * attached to a v2 reader, so [delegate] keeps its default (none).
 */
class V2LegacyApiShim @Inject constructor() : V2ApiShim, LegacyDelegateProvider
