/*
 * Wraps the list of cats passed to the constructor as a read-only property.
 */
package com.dranorix.kittykeeping.data.model.cat

class CatEntity<T>(cats: List<T>) {
    val cats: List<T> = cats

}
