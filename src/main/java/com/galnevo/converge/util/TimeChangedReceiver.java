/*
 * On each broadcast it receives, asks the server for the current UTC time and, on success, stores
 * that timestamp and the millisecond gap between the device clock and it in
 * BaseActivityNew.session. The request is queued with Retrofit's enqueue, so onReceive returns
 * before the reply arrives and the session only changes later, in the callback.
 */
package com.galnevo.converge.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;

import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.dataset.UTCStatus;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeChangedReceiver extends BroadcastReceiver {
    private static final String TAG = TimeChangedReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Constant.log(TAG, "Time Changed");

            String dtTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            Constant.log(TAG, "Current Time Changed: " + dtTime);

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            ApiInterface apiService = ApiClient.getBackgroundDataClient().create(ApiInterface.class);
            // If the static session is null, the resulting exception is caught by the outer catch
            // and only logged, and no request is sent.
            Call<UTCStatus> call = apiService.getUTCTime(BaseActivityNew.session.getTokenId(), "");
            call.enqueue(new Callback<UTCStatus>() {
                @Override
                public void onResponse(Call<UTCStatus> call, Response<UTCStatus> response) {
                    // Only HTTP 200 with a true status updates the session; other replies are
                    // ignored, and a null body throws into the catch below.
                    if (response.code() == 200) {
                        try {
                            if (response.body().getStatus()) {
                                String dateTime = response.body().getData().getUtcTimestamp();

                                Constant.log(TAG, "UTC Date: " + dateTime);

                                BaseActivityNew.session.setDateTime(dateTime);

                                // findDifference returns end minus start, so this is device time
                                // minus server UTC: server 10:00:00 and device 15:30:00 on the
                                // same day store 19,800,000. An unparsable timestamp makes it 0,
                                // after the raw string has already been saved.
                                long diff = TimeZoneConvert.findDifference(dateTime,
                                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

                                BaseActivityNew.session.setDateTimeDiff(diff);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UTCStatus> call, Throwable t) {
                    // Log error here since request failed
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            Constant.log(TAG, "ERROR: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
