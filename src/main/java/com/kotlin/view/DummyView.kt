package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * An empty view: the row lists show for an item type they do not know.
 */
class DummyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
