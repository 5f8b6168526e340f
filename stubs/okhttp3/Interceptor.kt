// Stand-in for okhttp3.Interceptor: sees, and may rewrite, each request and its response.
package okhttp3

import java.io.IOException

fun interface Interceptor {
  @Throws(IOException::class)
  fun intercept(chain: Chain): Response

  interface Chain {
    fun request(): Request

    @Throws(IOException::class)
    fun proceed(request: Request): Response

    fun call(): Call
  }
}
