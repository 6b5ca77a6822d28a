package com.kotlin.model

/**
 * Marks what a call consultation can be requested for: an event or a hospital.
 */
interface CallRequestInterface
