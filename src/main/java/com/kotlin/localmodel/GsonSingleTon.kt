/*
 * Routes every JSON conversion through one shared Gson instance configured to skip fields that
 * lack the @Expose annotation. Each method only delegates to the matching Gson overload, so
 * serialized and parsed objects include just their exposed fields. The overloads differ by source
 * or target: strings, Readers, JsonReader/JsonWriter streams, Appendables or JsonElement trees.
 */
package com.kotlin.localmodel

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.Reader
import java.lang.reflect.Type

object GsonSingleTon {
    /**
     * The instance is built on first use. Kotlin's default lazy is synchronized, so concurrent
     * first calls still share one Gson.
     */
    private val gson by lazy { GsonBuilder().excludeFieldsWithoutExposeAnnotation().create() }

    /**
     * The Class overloads cannot carry generic type arguments. Use the Type overloads for values
     * such as lists or maps.
     */
    fun <T> fromJson(json: String?, classOfT: Class<T>?): T = gson.fromJson(json, classOfT)

    fun toJson(src: Any?): String = gson.toJson(src)

    fun toJsonTree(src: Any?): JsonElement = gson.toJsonTree(src)

    fun <T> fromJson(json: String?, typeOfT: Type?): T = gson.fromJson(json, typeOfT)

    fun toJson(src: Any?, typeOfSrc: Type?): String = gson.toJson(src, typeOfSrc)

    fun toJsonTree(src: Any?, typeOfSrc: Type?): JsonElement = gson.toJsonTree(src, typeOfSrc)

    fun <T> fromJson(json: Reader?, classOfT: Class<T>?): T = gson.fromJson(json, classOfT)

    /**
     * The Appendable and JsonWriter variants write into the caller's output instead of returning a
     * String.
     */
    fun toJson(o: Any?, appendable: Appendable?) = gson.toJson(o, appendable)

    fun <T> fromJson(json: Reader?, typeOfT: Type?): T = gson.fromJson(json, typeOfT)

    fun toJson(o: Any?, type: Type?, appendable: Appendable?) = gson.toJson(o, type, appendable)

    fun <T> fromJson(reader: JsonReader?, typeOfT: Type?): T = gson.fromJson(reader, typeOfT)

    fun toJson(o: Any?, type: Type?, writer: JsonWriter?) = gson.toJson(o, type, writer)

    fun <T> fromJson(json: JsonElement?, classOfT: Class<T>?): T = gson.fromJson(json, classOfT)

    fun toJson(jsonElement: JsonElement?): String = gson.toJson(jsonElement)

    fun <T> fromJson(json: JsonElement?, typeOfT: Type?): T = gson.fromJson(json, typeOfT)

    fun toJson(element: JsonElement?, appendable: Appendable?) =
        gson.toJson(element, appendable)

    fun toJson(element: JsonElement?, writer: JsonWriter?) =
        gson.toJson(element, writer)
}
