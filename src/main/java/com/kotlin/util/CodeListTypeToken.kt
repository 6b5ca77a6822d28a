package com.kotlin.util

import com.google.common.reflect.TypeToken
import com.kotlin.model.Code

/**
 * Subclassed so ArrayList<Code> is kept in the superclass signature; CodeRepository passes its type to
 * fromJson.
 */
class CodeListTypeToken : TypeToken<ArrayList<Code>>()
