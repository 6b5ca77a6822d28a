/*
 * Shows messages by id and starts translations; translate may return no Job.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

import com.kotlin.model.locale.Translate
import kotlinx.coroutines.Job

interface TranslationHost {
    fun showMessage(messageId: Int)
    fun translate(translation: Translate): Job?
}
