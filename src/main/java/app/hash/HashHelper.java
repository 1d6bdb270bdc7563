/*
 * Returns a Hashable's own hash(); a null argument throws NullPointerException.
 */
package app.hash;

import com.yandex.div.data.Hashable;

public abstract class HashHelper {

    public static int computeHash(Hashable hashable) {
        return hashable.hash();
    }
}
