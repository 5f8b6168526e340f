// Stand-in for the Helpshift SDK's install failure (com.helpshift.exceptions.InstallException).
package com.helpshift.exceptions

class InstallException(message: String) : Exception(message)
