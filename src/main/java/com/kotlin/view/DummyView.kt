package com.kotlin.view

import android.content.Context
import android.view.View

/**
 * An empty row for list items of a type that no adapter draws.
 */
class DummyView(context: Context) : View(context)
