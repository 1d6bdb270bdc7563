/*
 * Stand-in for androidx.fragment's helper holding the back-stack listener's default callbacks,
 * which do nothing.
 */
package androidx.fragment.app;

import androidx.activity.BackEventCompat;

public final class v {

    public static void a(FragmentManager.OnBackStackChangedListener listener) {
    }

    public static void b(FragmentManager.OnBackStackChangedListener listener, Fragment fragment, boolean pop) {
    }

    public static void c(FragmentManager.OnBackStackChangedListener listener, BackEventCompat backEvent) {
    }

    public static void d(FragmentManager.OnBackStackChangedListener listener, Fragment fragment, boolean pop) {
    }
}
