// Stand-in for okhttp3.Callback: receives the outcome of an enqueued Call.
package okhttp3

import java.io.IOException

interface Callback {
  fun onFailure(call: Call, e: IOException)

  @Throws(IOException::class)
  fun onResponse(call: Call, response: Response)
}
