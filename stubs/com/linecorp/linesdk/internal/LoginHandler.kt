// Stand-in for the LINE SDK's login handler (com.linecorp.linesdk, not served by the registry): the request code a
// LINE login result comes back with.
package com.linecorp.linesdk.internal

object LoginHandler {
    const val REQUEST_CODE = 3
}
