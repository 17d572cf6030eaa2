/*
 * Models a poll as an id, a title and optional details, and converts it to and from the JSON shape
 * the API client uses. It also turns a poll into a reversible byte form. Each server operation
 * queues a JobResultTask on APITaskQueue. That task builds a fresh Poll from the response through
 * newInstance, and the handler receives the result or exception on the UI thread. update, close,
 * addOption and vote hand back a new Poll rather than changing this one. serialize and
 * buildFromSerializedData must stay matched, since each reverses the other's Base64 and per-byte
 * XOR steps.
 */
package com.sendbird.android

import android.text.TextUtils
import android.util.Base64
import com.sendbird.android.handlers.PollAddOptionHandler
import com.sendbird.android.handlers.PollCloseHandler
import com.sendbird.android.handlers.PollCreateHandler
import com.sendbird.android.handlers.PollDeleteHandler
import com.sendbird.android.handlers.PollGetHandler
import com.sendbird.android.handlers.PollUpdateHandler
import com.sendbird.android.handlers.PollVoteHandler
import com.sendbird.android.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser
import java.io.UnsupportedEncodingException
import kotlin.experimental.and
import kotlin.experimental.xor

/**
 * Equality and copy come from the data class; details is null when the JSON carried none of the
 * detail keys checked in Details.create.
 */
data class Poll(
    /** Poll ID */
    val id: Long,
    /** Poll title */
    val title: String,
    /** Poll details, e.g. vote count and options, etc */
    val details: Details?
) {
    /**
     * Writes the detail fields flat at the top level beside id and title, under the same keys
     * Details.create looks for; when details is null only id and title are written.
     */
    internal fun toJson(): JsonElement = JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
        details?.also {
            // A null data value is still added under the key, so the key is present even without
            // poll data.
            add("data", it.data?.toJson())
            addProperty("voter_count", it.voterCount)
            add("options", JsonArray().apply {
                it.options.forEach { option -> add(option.toJson()) }
            })
            addProperty("created_by", it.createdBy)
            addProperty("is_anonymous", it.anonymous)
            addProperty("allow_user_suggestion", it.allowUserSuggestion)
            addProperty("allow_multiple_votes", it.allowMultipleVotes)
            addProperty("created_at", it.createdAt)
            addProperty("updated_at", it.updatedAt)
            addProperty("close_at", it.closeAt)
            // Stores the lowercase key string, which Status.from matches ignoring case.
            addProperty("status", it.status.key)
            // The voted_option_ids key is left out entirely when the list is null.
            it.votedOptionIds?.also { votedOptions ->
                add("voted_option_ids", JsonArray().apply {
                    votedOptions.forEach { optionId ->
                        add(optionId)
                    }
                })
            }
        }
    }

    /**
     * Marks the poll as removed and keeps id and title; a poll with null details stays without
     * details, so its status does not change.
     */
    internal fun removedInstance() =
        copy(details = details?.copy(status = Status.REMOVED))

    fun serialize(): ByteArray? {
        val jo = toJson().asJsonObject
        // Adds the SDK version to the payload; newInstance and Details.create do not read this key
        // back.
        jo.addProperty("version", SendBird.getSDKVersion())
        return try {
            val jsonBytes = jo.toString().toByteArray()
            // Base64 output is obfuscated by XOR-ing each byte with its index
            Base64.encode(jsonBytes, Base64.DEFAULT).apply {
                // Each output byte is XOR-ed with the low eight bits of its index, so byte 300
                // uses 44. Applying the same XOR again restores it, which buildFromSerializedData
                // relies on.
                for (i in indices) {
                    this[i] = this[i].xor(i.toByte() and 0xFF.toByte())
                }
            }
        } catch (e: UnsupportedEncodingException) {
            Logger.e(e)
            null
        }
    }

    /**
     * The handler receives the poll built from the server's response, not this instance changed
     * locally.
     */
    fun update(pollParams: PollParams, updateHandler: PollUpdateHandler) {
        APITaskQueue.addTask(object : JobResultTask<Poll?>() {
            override fun call() = newInstance(APIClient.getInstance().updatePoll(id, pollParams).asJsonObject)
            override fun onResultForUiThread(result: Poll?, e: SendBirdException?) = updateHandler.onResult(result, e)
        })
    }

    fun close(closeHandler: PollCloseHandler) {
        APITaskQueue.addTask(object : JobResultTask<Poll?>() {
            override fun call() = newInstance(APIClient.getInstance().closePoll(id).asJsonObject)
            override fun onResultForUiThread(result: Poll?, e: SendBirdException?) = closeHandler.onResult(result, e)
        })
    }

    /**
     * No poll comes back from a delete; the response body is discarded and only the error, or null
     * on success, reaches the handler.
     */
    fun delete(deleteHandler: PollDeleteHandler) {
        APITaskQueue.addTask(object : JobResultTask<JsonElement>() {
            override fun call() = APIClient.getInstance().deletePoll(id)
            override fun onResultForUiThread(ignore: JsonElement?, e: SendBirdException?) = deleteHandler.onResult(e)
        })
    }

    fun addOption(optionText: String, channelUrl: String, addOptionHandler: PollAddOptionHandler) {
        // The client instance is fetched on the calling thread before the task is queued, whereas
        // update and close fetch it inside call.
        val api = APIClient.getInstance()
        APITaskQueue.addTask(object : JobResultTask<Poll?>() {
            override fun call() = newInstance(api.addPollOption(id, channelUrl, optionText).asJsonObject)
            override fun onResultForUiThread(result: Poll?, e: SendBirdException?) = addOptionHandler.onResult(result, e)
        })
    }

    /**
     * options are the option IDs to vote for; the handler gets the poll as returned by the vote
     * request.
     */
    fun vote(options: Iterable<Long>, channelUrl: String, voteHandler: PollVoteHandler) {
        val api = APIClient.getInstance()
        APITaskQueue.addTask(object : JobResultTask<Poll?>() {
            override fun call() = newInstance(api.votePoll(id, options, channelUrl).asJsonObject)
            override fun onResultForUiThread(result: Poll?, e: SendBirdException?) = voteHandler.onResult(result, e)
        })
    }

    /**
     * Holds the poll fields beyond id and title. Values the JSON did not supply show as defaults
     * from create: -1 for voterCount and the timestamps, and Long.MIN_VALUE for closeAt.
     */
    data class Details(
        /** Poll data, e.g. id, created_by, and created_at, etc */
        val data: PollData?,
        /**
         * Total number of users who voted in this poll
         */
        val voterCount: Long,
        /**
         * Current poll options
         */
        val options: List<PollOption>,
        /**
         * User ID of the poll creator
         */
        val createdBy: String?,
        /**
         * Whether the poll is anonymous
         */
        @get:JvmName("isAnonymous")
        val anonymous: Boolean,
        /**
         * Whether all group channel members are allowed to add options into the poll
         */
        @get:JvmName("allowsUserSuggestion")
        val allowUserSuggestion: Boolean,
        /**
         * Whether all group channel members are allowed to vote for multiple options in the poll
         */
        @get:JvmName("allowsMultipleVotes")
        val allowMultipleVotes: Boolean,
        /**
         * When the poll is created in milliseconds
         */
        val createdAt: Long,
        /**
         * When the poll is updated in milliseconds
         */
        val updatedAt: Long,
        /**
         * When the poll is closed in milliseconds
         */
        val closeAt: Long,
        /**
         * Status of the poll.
         * @see Status
         */
        val status: Status,
        /**
         * Current user option IDs that they voted in this poll
         */
        val votedOptionIds: List<Long>?
    ) {
        companion object {
            /**
             * These detail keys sit at the poll's top level; create uses them only to decide
             * whether any details were sent.
             */
            private val keys = setOf(
                "data", "voter_count", "options",
                "created_by", "is_anonymous",
                "allow_user_suggestion", "allow_multiple_votes",
                "created_at", "updated_at", "close_at", "status",
                "voted_option_ids"
            )

            @JvmStatic
            internal fun create(obj: JsonObject): Details? {
                // A payload holding only id and title yields a Poll with null details. A single
                // key such as status is enough to build Details, with defaults for everything
                // else.
                if (obj.keySet().intersect(keys).isEmpty()) return null
                return Details(
                    data = PollData.create(obj["data"]),
                    voterCount = obj.getAsLongOrNull("voter_count") ?: -1,
                    options = obj.getAsJsonArrayOrNull("options")?.asSequence()
                        ?.filter { it.isJsonObject }
                        ?.mapNotNull { PollOption.create(it.asJsonObject) }
                        ?.toList()
                        ?: emptyList(),
                    createdBy = obj.getAsString("created_by", "POLL_DETAILS_DEFAULT_CREATED_BY"),
                    anonymous = obj.getAsBoolean("is_anonymous", false),
                    allowUserSuggestion = obj.getAsBoolean("allow_user_suggestion", false),
                    allowMultipleVotes = obj.getAsBoolean("allow_multiple_votes", false),
                    createdAt = obj.getAsLong("created_at", POLL_DEFAULT_TS),
                    updatedAt = obj.getAsLong("updated_at", POLL_DEFAULT_TS),
                    closeAt = obj.getAsLong("close_at", Long.MIN_VALUE),
                    status = Status.from(obj.getAsStringOrNull("status")),
                    votedOptionIds = obj.getAsLongArrayOrNull("voted_option_ids")
                )
            }
        }
    }

    /**
     * Status of the poll.
     */
    enum class Status(internal val key: String) {
        /** Open for polling if status is open */
        OPEN("open"),

        /** Close and show vote results only if the status is closed */
        CLOSED("closed"),

        /** Remove poll from group channel if the status is removed */
        REMOVED("removed");

        companion object {
            @JvmStatic
            internal fun from(key: String?) = values().find { it.key.equals(key, true) } ?: REMOVED

            /**
             * Uses the same case-insensitive match as from, but reports whether a status was found
             * instead of falling back.
             */
            internal fun isValidKey(key: String?) = values().find { it.key.equals(key, true) } != null
        }
    }

    companion object {
        /**
         * Used as the id when the JSON has none.
         */
        const val POLL_DEFAULT_ID = -1L

        /**
         * Used for created and updated timestamps missing from the JSON.
         */
        const val POLL_DEFAULT_TS = -1L

        /**
         * Builds poll instance from serialized byte data.
         * @param data encoded poll data.
         * @return deserialized Poll instance.
         */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): Poll? {
            if (data == null) return null
            // The XOR is applied to a copy, so the caller's array is left as it was, and the
            // result is then Base64-decoded.
            val bytes = ByteArray(data.size)
            for (i in data.indices) bytes[i] = data[i].xor(i.toByte() and 0xFF.toByte())
            return try {
                // Both this String constructor and toByteArray in serialize use Kotlin's default
                // UTF-8, so text round-trips.
                val jsonStr = String(Base64.decode(bytes, 0))
                val jsonObj: JsonObject = JsonParser().parse(jsonStr).asJsonObject
                newInstance(jsonObj)
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
        }

        /**
         * Missing id or title take defaults instead of failing, and details follow the presence
         * rule in Details.create.
         */
        @JvmStatic
        internal fun newInstance(obj: JsonObject) = Poll(
            id = obj.getAsLong("id", POLL_DEFAULT_ID),
            title = obj.getAsString("title", "DEFAULT_POLL_TITLE"),
            details = Details.create(obj)
        )

        /**
         * Create a new `Poll` using [pollParams].
         * @param pollParams struct for passing Poll parameters into APIClient.
         * @param createHandler handler interface for signaling success or failure of Poll creation.
         */
        @JvmStatic
        fun create(pollParams: PollParams, createHandler: PollCreateHandler) {
            // Errors from local checks are also delivered on the UI thread and return before
            // anything is queued, so the handler sees them the same way as server errors.
            if (TextUtils.isEmpty(pollParams.title)) {
                val msg = "title should not be empty in pollParams=$pollParams"
                SendBird.runOnUIThread(Runnable {
                    createHandler.onResult(null, Exceptions.invalid(msg))
                })
                return
            }
            if (CollectionUtils.isNullOrEmpty(pollParams.options)) {
                val msg = "options should be non-empty in pollParams=$pollParams"
                SendBird.runOnUIThread(Runnable {
                    createHandler.onResult(null, Exceptions.invalid(msg))
                })
                return
            }
            APITaskQueue.addTask(object : JobResultTask<Poll?>() {
                override fun call(): Poll {
                    return newInstance(APIClient.getInstance().createPoll(pollParams).asJsonObject)
                }

                override fun onResultForUiThread(result: Poll?, e: SendBirdException?) {
                    createHandler.onResult(result, e)
                }
            })
        }

        /**
         * Get a poll using [params].
         * @param params struct for passing Poll parameters into APIClient.
         * @param getHandler handler interface for signaling success or failure of Poll get request.
         */
        @JvmStatic
        fun get(params: PollRetrievalParams, getHandler: PollGetHandler) {
            // Negative ids, including POLL_DEFAULT_ID, are rejected before any request; zero is
            // allowed through.
            if (params.pollId < 0) {
                SendBird.runOnUIThread(Runnable {
                    getHandler.onResult(null, Exceptions.invalid("Invalid pollId=${params.pollId}"))
                })
                return
            }
            if (params.channelUrl.isNullOrEmpty()) {
                SendBird.runOnUIThread(Runnable {
                    getHandler.onResult(null, Exceptions.invalid("channelUrl should be non-empty"))
                })
                return
            }
            APITaskQueue.addTask(object : JobResultTask<Poll?>() {
                override fun call(): Poll {
                    return newInstance(APIClient.getInstance().getPoll(params).asJsonObject)
                }

                override fun onResultForUiThread(result: Poll?, e: SendBirdException?) {
                    getHandler.onResult(result, e)
                }
            })
        }

        @JvmStatic
        internal fun firstIsNewer(first: Poll?, second: Poll?): Boolean? = first?.details?.let { firstDetails ->
            second?.details?.let { secondDetails ->
                firstDetails.updatedAt > secondDetails.updatedAt
            }
        }
    }
}
