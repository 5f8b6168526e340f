/*
 * The three results the modal workflow can report; only DeepLinked carries data, a ClientAction.
 */
package com.squareup.commsplatform.modal.spos

import com.squareup.protos.client.ClientAction

sealed class SposCommsPlatformModalOutput {
  object Finished : SposCommsPlatformModalOutput()
  object Canceled : SposCommsPlatformModalOutput()
  data class DeepLinked(val clientAction: ClientAction) : SposCommsPlatformModalOutput()
}
