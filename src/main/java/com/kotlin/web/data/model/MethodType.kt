package com.kotlin.web.data.model

/**
 * HTTP method of an API call that a web page asks the app to make for it.
 */
enum class MethodType {
    GET, POST, PUT, DELETE
}
