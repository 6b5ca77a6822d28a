package com.kotlin.util

/**
 * Two error kinds, each constructed with an HTTP-style status code.
 */
enum class ErrorKind(code : Int) {
  CLIENT_ERROR(400),
  SERVER_ERROR(500)
}
