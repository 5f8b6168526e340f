package com.squareup.messages.ui.conversation.list.view.components

import com.squareup.picasso.Picasso
import com.squareup.ui.mosaic.core.Key

/**
 * A [Key] for a [Picasso] instance.
 */
internal object PicassoLocalKey : Key<Picasso>
