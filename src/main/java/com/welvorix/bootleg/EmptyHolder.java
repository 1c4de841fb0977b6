/*
 * Class with no fields and only an empty constructor.
 */
package com.welvorix.bootleg;

class EmptyHolder {

    EmptyHolder() {
    }
}
