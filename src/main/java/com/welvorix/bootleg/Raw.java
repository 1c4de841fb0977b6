/*
 * Single constant licenses, 2131165184, inlined into callers when compiled.
 */
package com.welvorix.bootleg;

public final class Raw {
    public final static int licenses = 2131165184;
}
