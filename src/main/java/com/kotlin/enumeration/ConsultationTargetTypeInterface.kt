package com.kotlin.enumeration

/**
 * Common type of the consultation target enums, so one field can hold either.
 */
interface ConsultationTargetTypeInterface
