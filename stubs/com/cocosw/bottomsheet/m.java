/*
 * Stand-in for an unserved obfuscated bottom-sheet library build: written from its callers in the
 * app, with only the members they use.
 */
package com.cocosw.bottomsheet;

/**
 * Rename callback of the sheet's title field: the name it was opened with, then the submitted one.
 */
public interface m {
    void AWm26hipM1qfrH42BznR(String originalName, String newName);
}
