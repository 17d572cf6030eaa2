/*
 * Pages through the voters of one poll option in a channel, one request per next() call. next()
 * checks the channel URL, the limit and an atomic loading flag, and reports each failed check to
 * the handler on the UI thread. Otherwise it queues a request whose call() reads the vote count
 * and voters, stores the next-page token and derives hasNext from it. onResultForUiThread clears
 * the loading flag and passes the count, voters or error to the handler.
 */
package com.sendbird.android

import android.text.TextUtils
import com.sendbird.android.handlers.PollVoterListQueryResultHandler
import java.util.concurrent.atomic.AtomicBoolean

public data class PollVoterListQuery @JvmOverloads constructor(
    public val pollId: Long,
    public val pollOptionId: Long,
    public val channelUrl: String,
    public var limit: Int = 100,
) {
    /**
     * Empty before the first page, then replaced by each response's "next" value, or by empty when
     * that field is absent.
     */
    private var token = ""
    private val _isLoading = AtomicBoolean()
    private var hasNext = true

    public val isLoading: Boolean
        get() = _isLoading.get()

    /** Indicates whether there is a next page */
    public fun hasNext(): Boolean = hasNext

    /** Fetches the next page and passes the [PollVoterListQueryResultHandler] to handle the response. */
    public fun next(handler: PollVoterListQueryResultHandler) {
        if (TextUtils.isEmpty(channelUrl)) {
            SendBird.runOnUIThread {
                handler.onResult(
                    null,
                    null,
                    Exceptions.invalid("channelUrl should be non-empty")
                )
            }
            return
        }
        // limit is read on every call, so changing it between pages changes the page size; 0 or
        // 101 fails here before any request.
        if (limit !in 1..100) {
            val errorMessage = "Limit should be between 1 and 100. Value given: limit=$limit"
            SendBird.runOnUIThread {
                handler.onResult(
                    null,
                    null,
                    Exceptions.invalid(errorMessage)
                )
            }
            return
        }

        // getAndSet returns the prior value and sets true in one step, so only one caller passes
        // while a request is running.
        if (_isLoading.getAndSet(true)) {
            SendBird.runOnUIThread {
                handler.onResult(
                    null,
                    null,
                    SendBirdException("Query in progress.", 800170)
                )
            }
            return
        }

        // The handler gets three nulls here, which means no more data rather than an error.
        if (!hasNext) {
            _isLoading.set(false)
            fun reachedEnd() {
                try {
                    // Notify the end of retrieval data.
                    handler.onResult(null, null, null)
                    Logger.v("No more data. return")
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }
            SendBird.runOnUIThread(::reachedEnd)
            return
        }

        APITaskQueue.addTask(object : JobResultTask<Pair<Long, List<User>>>() {
            override fun call(): Pair<Long, List<User>> {
                val response = APIClient.getInstance().getPollOptionVoters(pollId, pollOptionId, channelUrl, token, limit)

                val json = response.asJsonObject
                val voteCount = json.getAsLongOrNull("vote_count")
                    ?: throw Exceptions.malformedData(messageBuilder("Long", "vote_count", json).toString())

                val voters = json.getAsJsonArrayOrNull("voters")?.map { User(it) }
                    ?: throw Exceptions.malformedData(messageBuilder("JsonArray", "voters", json).toString())

                // An empty or missing "next" ends paging: hasNext becomes false, so the following
                // next() takes the end-of-data branch.
                token = json.getAsString("next", "")
                hasNext = !TextUtils.isEmpty(token)

                return voteCount to voters
            }

            override fun onResultForUiThread(resp: Pair<Long, List<User>>?, e: SendBirdException?) {
                // The flag is cleared before the handler runs, so the handler can call next()
                // again for the following page.
                this@PollVoterListQuery._isLoading.set(false)
                handler.onResult(resp?.first, resp?.second, e)
            }
        })
    }
}
