/*
 * Holds a poll's text and converts it to and from JSON and a byte form. serialize builds the JSON
 * with an added "version" field, Base64-encodes it, then XORs each byte with its index masked to
 * 0..255. buildFromSerializedData reverses those steps in the opposite order, undoing the XOR
 * before decoding. create accepts either a JSON string holding an object or a JSON object, and
 * reads only "text".
 */
package com.sendbird.android

import android.util.Base64
import com.sendbird.android.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser
import com.sendbird.android.shadow.com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import kotlin.experimental.xor

/**
 * Default poll data structure
 */
data class PollData(
    val text: String
) {
    /**
     * Reads "text" as a string, so the object is expected to contain that field.
     */
    constructor(jsonObject: JsonObject) : this(
        text = jsonObject["text"].asString
    )

    fun serialize(): ByteArray? {
        return try {
            val json = toJson().asJsonObject.also {
                it.addProperty("version", SendBird.getSDKVersion())
            }.toString().toByteArray()

            //do xor
            val altered = Base64.encode(json, Base64.DEFAULT)
            for (i in altered.indices) {
                // For example, the byte at index 257 is XORed with 1, since 257 and 255 is 1;
                // applying the same XOR a second time restores the original byte.
                altered[i] = (altered[i] xor (i and 255).toByte())
            }
            altered
        } catch (e: UnsupportedEncodingException) {
            Logger.e(e)
            null
        }
    }

    internal fun toJson(): JsonElement {
        return JsonObject().also { json ->
            json.addProperty("text", text)
        }
    }

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): PollData? {
            if (data == null) return null
            //do xor
            val altered = ByteArray(data.size)
            for (i in data.indices) {
                // This is the same index-based XOR as in serialize. It must run before Base64
                // decoding, because the XORed bytes are not valid Base64.
                altered[i] = (data[i] xor (i and 255).toByte())
            }
            return try {
                val byteData = Base64.decode(altered, Base64.DEFAULT)
                val json = String(byteData)

                // build pollData
                val pollData = JsonParser().parse(json).asJsonObject
                PollData(pollData)
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
        }

        /**
         * for compatibility with default data structure
         */
        internal fun create(jsonElement: JsonElement?): PollData? {
            jsonElement ?: return null

            // A primitive is parsed as a JSON string that contains an object, for example
            // "{\"text\":\"Q\"}", and only its string "text" is used.
            if (jsonElement.isJsonPrimitive) {
                // COMPAT(poll)

                return try {
                    val pollDataJson = JsonParser().parse(jsonElement.asString).asJsonObject
                    // create
                    pollDataJson.getAsStringOrNull("text")?.let {
                        PollData(text = it)
                    }
                } catch (e: JsonSyntaxException) {
                    Logger.e(e)
                    null
                }
            } else if (jsonElement.isJsonObject) {
                // COMPAT(poll)
                val pollDataJson = jsonElement.asJsonObject
                // create
                pollDataJson.getAsStringOrNull("text")?.let {
                    return PollData(text = it)
                }
            }

            // Arrays, JSON null, and objects without a string "text" all end here and give null.
            return null
        }
    }
}
