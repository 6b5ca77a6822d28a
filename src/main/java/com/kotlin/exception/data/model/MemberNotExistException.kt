package com.kotlin.exception.data.model

/**
 * Thrown when the signed-in member is read while nobody is signed in.
 */
class MemberNotExistException : IllegalStateException("no member is signed in")
