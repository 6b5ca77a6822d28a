/*
 * An Exception whose message is the name of the given HttpErrorCode.
 */
package com.kotlin.http

class HttpException(type: HttpErrorCode) : Exception(type.name)
