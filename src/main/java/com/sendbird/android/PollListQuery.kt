/*
 * Pages through a channel's polls using a cursor token. Each next call validates its input, claims
 * the loading flag atomically, and queues a background task. That task fetches up to limit polls,
 * stores the returned "next" token for the following call, and sets hasNext to false once the
 * token is empty. The handler gets the result on the UI thread after the loading flag is cleared,
 * so calls must be made one at a time.
 */
package com.sendbird.android

import com.sendbird.android.handlers.PollListQueryResultHandler
import java.util.concurrent.atomic.AtomicBoolean

public data class PollListQuery @JvmOverloads constructor(public val channelUrl: String, public var limit: Int = 20) {

    private val _isLoading = AtomicBoolean()

    @get:JvmName("hasNext")
    public val hasNext: Boolean get() = _hasNext

    public val isLoading: Boolean get() = _isLoading.get()

    private var _hasNext = true

    /**
     * The token starts empty, so the first request begins at the first page; it is replaced after
     * each successful page.
     */
    private var token: String = ""

    public fun next(pollListQueryResultHandler: PollListQueryResultHandler) {
        if (channelUrl.isEmpty()) {
            SendBird.runOnUIThread { pollListQueryResultHandler.onResult(null, Exceptions.invalid("channelUrl should be non-empty")) }
            return
        }

        if (limit !in 1..20) {
            val msg = "Limit should be between 1 and 20. Value given: limit=$limit"
            SendBird.runOnUIThread { pollListQueryResultHandler.onResult(null, Exceptions.invalid(msg)) }
            return
        }

        // getAndSet checks and claims the flag in one atomic step, so two overlapping calls cannot
        // both start a request. The second call gets error code 800170.
        if (_isLoading.getAndSet(true)) {
            SendBird.runOnUIThread { pollListQueryResultHandler.onResult(null, SendBirdException("Query in progress.", 800170)) }
            return
        }

        if (!hasNext) {
            // The flag was just claimed above, so it must be released here before returning an
            // empty list.
            _isLoading.set(false)
            SendBird.runOnUIThread { pollListQueryResultHandler.onResult(emptyList(), null) }
            return
        }

        APITaskQueue.addTask(object : JobResultTask<List<Poll>>() {
            override fun call(): List<Poll> {
                val jsonElement = APIClient.getInstance().listPolls(channelUrl, token, limit)

                val jsonObject = jsonElement.asJsonObject

                val pollJsonArray = jsonObject.getAsJsonArrayOrNull("polls")
                    ?: throw Exceptions.malformedData(messageBuilder("JsonArray", "polls", jsonObject).toString())

                val polls = pollJsonArray.map { Poll.newInstance(it.asJsonObject) }

                val next = jsonObject.getAsStringOrNull("next")
                    ?: throw Exceptions.malformedData(messageBuilder("String", "next", jsonObject).toString())

                token = next
                _hasNext = !next.isNullOrEmpty()

                return polls
            }

            override fun onResultForUiThread(result: List<Poll>?, e: SendBirdException?) {
                // This runs on both success and failure, so a failed request leaves the query
                // usable for a retry with the same token.
                _isLoading.set(false)
                pollListQueryResultHandler.onResult(result, e)
            }
        })
    }
}
