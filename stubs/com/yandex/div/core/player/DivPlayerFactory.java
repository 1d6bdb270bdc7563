/*
 * Stand-in for the div library's player factory, used only as a type.
 */
package com.yandex.div.core.player;

public interface DivPlayerFactory {
}
