/*
 * Stand-in for androidx.fragment's FragmentManager, holding the back-stack listener interface with
 * the callbacks that app/navigation/BackStackChangeListener overrides; all but onBackStackChanged
 * have defaults that do nothing.
 */
package androidx.fragment.app;

import androidx.activity.BackEventCompat;

public class FragmentManager {

    public interface OnBackStackChangedListener {

        void onBackStackChanged();

        default void onBackStackChangeStarted(Fragment fragment, boolean pop) {
        }

        default void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        }

        default void onBackStackChangeProgressed(BackEventCompat backEvent) {
        }

        default void onBackStackChangeCancelled() {
        }
    }
}
