/*
 * Stand-in for androidx.fragment's Fragment, used only as a type.
 */
package androidx.fragment.app;

public class Fragment {
}
