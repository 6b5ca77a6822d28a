/*
 * Carries the full generic type ArrayList<ContentTemplate> so Gson can deserialize that list.
 */
package com.kotlin.event.japan.data.model.response

import com.google.gson.reflect.TypeToken
import model.ContentTemplate

class ContentTemplateListToken : TypeToken<ArrayList<ContentTemplate>>()
