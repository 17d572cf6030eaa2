/*
 * Fetches a channel's message change logs page by page on one background worker and reports each
 * page to a handler on the UI thread. request() starts from the source's stored token. Without
 * one, it first asks for the changes since the source's default timestamp, then keeps asking by
 * token while the server says more remain. Each channel call reports back through a callback, so
 * the worker waits on a latch while the callback fills the shared lists and atomic holders, then
 * copies them and posts the copies. The returned Future gives the last token seen, and dispose()
 * shuts the worker down.
 */
package com.sendbird.android;

import android.text.TextUtils;

import com.sendbird.android.handlers.MessageChangeLogsHandler;
import com.sendbird.android.handlers.TokenDataSource;
import com.sendbird.android.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

class MessageChangeLogsPager {
    /**
     * The wrapped executor has a single thread, so submitted requests run one at a time in the
     * order they were submitted.
     */
    private final CancelableExecutorService changeLogsWorker = new CancelableExecutorService(Executors.newSingleThreadExecutor());

    private final BaseChannel channel;
    private final MessageChangeLogsParams params;

    public MessageChangeLogsPager(BaseChannel channel) {
        this.channel = channel;
        // One unfiltered params object is built here and passed to every timestamp and token query
        // this pager makes.
        this.params = MessageChangeLogsParams.createMessageChangeLogsParamsWithoutFilter();
    }

    public Future<String> request(final TokenDataSource source, final MessageChangeLogsHandler handler) {
        // When the worker is not enabled, nothing is queued and TaskQueue's placeholder future is
        // returned instead.
        if (!this.changeLogsWorker.isEnabled()) {
            return TaskQueue.dummyFuture();
        }

        return this.changeLogsWorker.submit(new Callable<String>() {
            @Override
            public String call() {
                String token = source.getToken();

                final List<BaseMessage> updatedMessageList = new ArrayList<>();
                final List<Long> deletedMessageIdList = new ArrayList<>();
                final AtomicReference<String> latestToken = new AtomicReference<>();
                final AtomicReference<SendBirdException> error = new AtomicReference<>();
                // Starts as true so that, with a stored token, the token loop below makes at least
                // one request.
                final AtomicBoolean hasMoreRef = new AtomicBoolean(true);

                try {
                    // Only group channels are queried; any other channel gets null back without a
                    // request, since latestToken is still unset.
                    if (!(channel instanceof GroupChannel)) {
                        return latestToken.get();
                    }

                    if (TextUtils.isEmpty(token)) {
                        Logger.d("++ changelogs token=%s", token);

                        long defaultTimestamp = source.getDefaultTimestamp();
                        Logger.d("++ changelogs default timestamp=%s", defaultTimestamp);

                        // Without a stored token, fetch the first page by timestamp to obtain one.
                        final CountDownLatch tokenLock = new CountDownLatch(1);
                        load(defaultTimestamp, params, new BaseChannel.GetMessageChangeLogsByTokenHandler() {
                            @Override
                            public void onResult(List<BaseMessage> messages, List<Long> deletedIds, boolean hasMore, String nextToken, SendBirdException e) {
                                try {
                                    if (e != null) {
                                        error.set(e);
                                        return;
                                    }

                                    latestToken.set(nextToken);
                                    hasMoreRef.set(hasMore);

                                    updatedMessageList.addAll(messages);
                                    deletedMessageIdList.addAll(deletedIds);
                                } finally {
                                    tokenLock.countDown();
                                }
                            }
                        });
                        // The callback's finally counts the latch down on both the error and the
                        // success path, so this wait is released either way once the callback
                        // runs.
                        tokenLock.await();

                        if (error.get() != null) {
                            // Rethrown into the catch below, which only logs it, so the handler is
                            // not called for the failed page.
                            throw error.get();
                        }

                        // These copies are needed because the next page clears and refills the
                        // same lists while this UI-thread runnable may still be waiting to run.
                        final List<BaseMessage> firstUpdated = new ArrayList<>(updatedMessageList);
                        final List<Long> firstDeleted = new ArrayList<>(deletedMessageIdList);
                        final String firstToken = latestToken.get();
                        SendBird.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (handler != null) {
                                    handler.onResult(firstUpdated, firstDeleted, firstToken);
                                }
                            }
                        });
                    } else {
                        // A stored token skips the timestamp query and goes straight to the token
                        // loop.
                        latestToken.set(token);
                    }

                    // Example: if the first page reports hasMore=true and the token pages then
                    // report true and then false, two token requests run and the handler gets
                    // three calls in all. If the first page already reports false, the loop is
                    // skipped.
                    while (hasMoreRef.get() && error.get() == null) {
                        updatedMessageList.clear();
                        deletedMessageIdList.clear();

                        final CountDownLatch innerLock = new CountDownLatch(1);
                        more(latestToken.get(), params, new BaseChannel.GetMessageChangeLogsByTokenHandler() {
                            @Override
                            public void onResult(List<BaseMessage> messages, List<Long> deletedIds, boolean hasMore, String nextToken, SendBirdException e) {
                                try {
                                    if (e != null) {
                                        error.set(e);
                                        return;
                                    }

                                    latestToken.set(nextToken);
                                    // The expression always equals hasMore.
                                    hasMoreRef.set(hasMore ? hasMore : false);

                                    updatedMessageList.addAll(messages);
                                    deletedMessageIdList.addAll(deletedIds);
                                } finally {
                                    innerLock.countDown();
                                }
                            }
                        });
                        innerLock.await();

                        if (error.get() != null) {
                            throw error.get();
                        }

                        final List<BaseMessage> pageUpdated = new ArrayList<>(updatedMessageList);
                        final List<Long> pageDeleted = new ArrayList<>(deletedMessageIdList);
                        final String pageToken = latestToken.get();
                        SendBird.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (handler != null) {
                                    handler.onResult(pageUpdated, pageDeleted, pageToken);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Channel errors and an interrupted wait both end up here; they are logged and
                    // the result falls through to the return below.
                    Logger.w(e);
                }

                // This is the token from the last page that succeeded, or the stored token if no
                // page succeeded, or null.
                return latestToken.get();
            }
        });
    }

    /**
     * The timestamp query is used only for the first page, when the source has no stored token.
     */
    private void load(long defaultTimestamp, MessageChangeLogsParams params, BaseChannel.GetMessageChangeLogsByTokenHandler handler) {
        channel.getMessageChangeLogsSinceTimestamp(defaultTimestamp, params, handler);
    }

    private void more(String token, MessageChangeLogsParams params, BaseChannel.GetMessageChangeLogsByTokenHandler handler) {
        channel.getMessageChangeLogsSinceToken(token, params, handler);
    }

    /**
     * This shuts down the worker that request() submits its tasks to.
     */
    public void dispose() {
        Logger.d("dispose");
        changeLogsWorker.shutdown();
    }
}
