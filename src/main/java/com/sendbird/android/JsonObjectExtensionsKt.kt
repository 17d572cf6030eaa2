/*
 * Typed readers and null-skipping writers for Gson JsonObject fields. Each reader has an OrNull
 * form that returns null when the key is absent or the value has the wrong JSON shape. A form
 * taking a default falls back to that argument, and an OrThrow form raises
 * Exceptions.malformedData with a lazily built message. The addIfNonNull overloads write a
 * property only when a value is given.
 */
package com.sendbird.android

import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal fun messageBuilder(type: String, key: String, jsonObject: JsonObject) =
    "Expected $type value with key=$key in $jsonObject."

// Int
internal fun JsonObject.getAsIntOrNull(key: String): Int? =
    when {
        has(key).not() -> null

        // JsonNull, arrays and objects are not primitives, so they give null here instead of
        // reaching asInt.
        !get(key).isJsonPrimitive -> null

        else -> get(key).asInt
    }

internal fun JsonObject.getAsLongOrNull(key: String): Long? =
    when {
        has(key).not() -> null

        !get(key).isJsonPrimitive -> null

        else -> get(key).asLong
    }

internal fun JsonObject.getAsLong(
    key: String,
    default: Long,
): Long = getAsLongOrNull(key) ?: default

/**
 * The default message names the expected type, the key and the whole object. Because the function
 * is inline, the lambda runs only when the value is missing.
 */
internal inline fun JsonObject.getAsLongOrThrow(
    key: String,
    lazyMessage: () -> Any = { messageBuilder("Long", key, this) },
): Long = (
    getAsLongOrNull(key) ?: throw Exceptions.malformedData(lazyMessage().toString())
)

// Boolean
internal fun JsonObject.getAsBooleanOrNull(key: String): Boolean? =
    when {
        has(key).not() -> null

        !get(key).isJsonPrimitive -> null

        else -> {
            // An UnsupportedOperationException from asBoolean becomes null, so getAsBoolean
            // returns its default instead.
            try {
                get(key).asBoolean
            } catch (e: UnsupportedOperationException) {
                null
            }
        }
    }

internal fun JsonObject.getAsBoolean(
    key: String,
    default: Boolean,
): Boolean = getAsBooleanOrNull(key) ?: default

// JsonObject
internal fun JsonObject.getAsJsonObjectOrNull(key: String): JsonObject? =
    when {
        has(key).not() -> null

        get(key).isJsonObject.not() -> null

        else -> get(key).asJsonObject
    }

// Float
internal fun JsonObject.getAsFloatOrNull(key: String): Float? =
    when {
        has(key).not() -> null

        !get(key).isJsonPrimitive -> null

        else -> get(key).asFloat
    }

// String
internal fun JsonObject.getAsStringOrNull(key: String): String? =
    when {
        // There is no primitive check here, unlike the other readers. Numbers and booleans come
        // back as text, so 5 gives "5", and only objects and JSON null give null.
        has(key).not() -> null

        get(key).isJsonObject -> null

        get(key).isJsonNull -> null

        else -> get(key).asString
    }

internal fun JsonObject.getAsString(
    key: String,
    default: String,
): String = getAsStringOrNull(key) ?: default

internal inline fun JsonObject.getAsStringOrThrow(
    key: String,
    lazyMessage: () -> Any = { messageBuilder("String", key, this) },
): String = (
    getAsStringOrNull(key) ?: throw Exceptions.malformedData(lazyMessage().toString())
)

// JsonArray
internal fun JsonObject.getAsJsonArrayOrNull(key: String): JsonArray? =
    when {
        has(key).not() -> null

        get(key).isJsonArray.not() -> null

        else -> get(key).asJsonArray
    }

internal fun JsonObject.getAsJsonArray(
    key: String,
    default: JsonArray,
): JsonArray = getAsJsonArrayOrNull(key) ?: default

internal inline fun JsonObject.getAsJsonArrayOrThrow(
    key: String,
    lazyMessage: () -> Any = { messageBuilder("JsonArray", key, this) },
): JsonArray = (
    getAsJsonArrayOrNull(key) ?: throw Exceptions.malformedData(lazyMessage().toString())
)

/**
 * Each element is read with asString. A missing or non-array key gives null and an empty array
 * gives an empty list, but an element Gson cannot read as a string throws.
 */
internal fun JsonObject.getAsStringArrayOrNull(key: String): List<String>? = getAsJsonArrayOrNull(key)?.map { it.asString }

internal fun JsonObject.getAsStringArray(
    key: String,
    default: List<String>,
): List<String> = getAsStringArrayOrNull(key) ?: default

internal fun JsonObject.getAsLongArrayOrNull(key: String): List<Long>? = getAsJsonArrayOrNull(key)?.map { it.asLong }

internal fun JsonObject.getAsLongArray(
    key: String,
    default: List<Long>,
): List<Long> = getAsLongArrayOrNull(key) ?: default

/**
 * Adds given key-value pair into current JsonObject only if the value is not null
 */
internal fun JsonObject.addIfNonNull(key: String, value: String?) {
    // A null value skips the key entirely, leaving any existing property under it untouched rather
    // than writing JSON null.
    value?.let {
        addProperty(key, it)
    }
}

/**
 * Adds given key-value pair into current JsonObject only if the value is not null
 */
internal fun JsonObject.addIfNonNull(key: String, value: Boolean?) {
    value?.let {
        addProperty(key, it)
    }
}

/**
 * Adds given key-value pair into current JsonObject only if the value is not null
 */
internal fun JsonObject.addIfNonNull(key: String, value: Long?) {
    value?.let {
        addProperty(key, it)
    }
}
