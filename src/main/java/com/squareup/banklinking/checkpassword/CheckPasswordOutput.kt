/*
 * The two outcomes of the password check: success or cancellation.
 */
package com.squareup.banklinking.checkpassword

sealed class CheckPasswordOutput {
  object CheckPasswordSucceeded : CheckPasswordOutput()
  object CheckPasswordCanceled : CheckPasswordOutput()
}
