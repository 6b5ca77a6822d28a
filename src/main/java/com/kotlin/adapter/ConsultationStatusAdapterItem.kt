package com.kotlin.adapter

/**
 * A row of the consultation status list; each implementation has its own view type.
 */
sealed interface ConsultationStatusAdapterItem
