/*
 * Says how a customer is shown: with nothing, with initials, or with an image URL plus initials.
 */
package com.squareup.messages.ui.conversation.data

import com.squareup.ui.model.resources.TextModel

public sealed class CustomerAvatar {
  public object NoAvatar : CustomerAvatar()

  public data class WithInitials(
    public val initials: TextModel<CharSequence>
  ) : CustomerAvatar()

  public data class WithImageAndInitials(
    public val imageUrl: String,
    public val initials: TextModel<CharSequence>
  ) : CustomerAvatar()
}
