/*
 * Supplies a DivPlayerPreloader, always the shared STUB instance regardless of the factory passed.
 */
package app.player;

import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.core.player.DivPlayerPreloader;

public abstract class PlayerPreloaders {

    public static DivPlayerPreloader createPreloader(DivPlayerFactory playerFactory) {
        return DivPlayerPreloader.STUB;
    }
}
