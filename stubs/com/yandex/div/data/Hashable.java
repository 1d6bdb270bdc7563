/*
 * Stand-in for the div library's Hashable: a value that computes its own hash.
 */
package com.yandex.div.data;

public interface Hashable {

    int hash();
}
