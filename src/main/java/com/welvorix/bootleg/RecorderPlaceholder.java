/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.welvorix.bootleg;

class RecorderPlaceholder {

}
