/*
 * Stand-in for an ad SDK's internal host class (ad services are not rebuilt): a finished
 * back-stack change is logged.
 */
package com.ogury.ad.internal;

import android.util.Log;

public class y6 {

    public static void a(y6 host) {
        Log.d("y6", "back stack changed for " + host);
    }
}
