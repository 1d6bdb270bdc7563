/*
 * Fragment back-stack listener bound to a host object, where each callback keeps the listener
 * interface's default and a finished change is reported as y6.a(host).
 */
package app.navigation;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ogury.ad.internal.y6;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {

    /**
     * Set once in the constructor and passed on each completed back-stack change.
     */
    public final y6 host;

    public BackStackChangeListener(y6 host) {
        this.host = host;
    }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean pop) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, pop);
    }

    @Override
    public void onBackStackChangeCancelled() {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCancelled();
    }

    @Override
    public void onBackStackChangeProgressed(BackEventCompat backEvent) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeProgressed(backEvent);
    }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, pop);
    }

    @Override
    public final void onBackStackChanged() {
        // Runs after a back-stack change completes, and hands over the host rather than this
        // listener, unlike the other callbacks.
        y6.a(host);
    }
}
