/*
 * Stand-in for androidx.fragment's FragmentManager, holding the back-stack listener interface with
 * the callbacks that app/navigation/BackStackChangeListener overrides.
 */
package androidx.fragment.app;

import androidx.activity.BackEventCompat;

public class FragmentManager {

    public interface OnBackStackChangedListener {

        void a(Fragment fragment, boolean pop);

        void d(Fragment fragment, boolean pop);

        void onBackStackChangeCancelled();

        void onBackStackChangeProgressed(BackEventCompat backEvent);

        void onBackStackChanged();
    }
}
