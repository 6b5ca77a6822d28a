/*
 * Editable text holder with submit; clear defaults to doing nothing.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

interface TextEditor {
    var text: String

    fun submit()

    fun clear() {}
}
