// Stand-in for the Sendbird SyncManager's completion callback (the SyncManager library is not
// served here). The app passes one to util.SyncManagerUtils.setup.
package com.sendbird.syncmanager.handler;

import com.sendbird.android.SendBirdException;

public interface CompletionHandler {
    void onCompleted(SendBirdException e);
}
