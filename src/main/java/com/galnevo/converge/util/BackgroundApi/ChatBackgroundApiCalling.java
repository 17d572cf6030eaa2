/*
 * Declares a package-visible Context field and a class-name logging tag, with no methods.
 */
package com.galnevo.converge.util.BackgroundApi;

import android.content.Context;

public class ChatBackgroundApiCalling {
    Context context;
    private static final String TAG = ChatBackgroundApiCalling.class.getSimpleName();
}
