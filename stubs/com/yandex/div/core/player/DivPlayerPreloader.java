/*
 * Stand-in for the div library's player preloader, with its shared STUB instance.
 */
package com.yandex.div.core.player;

public interface DivPlayerPreloader {

    DivPlayerPreloader STUB = new DivPlayerPreloader() {
    };
}
