/*
 * Binder that gives a bound client direct access to the DirectorService instance it wraps.
 */
package com.welvorix.bootleg;

import android.os.Binder;

public class DirectorBinder extends Binder {
    final DirectorService service;

    public DirectorBinder(DirectorService service) {
        this.service = service;
    }

    DirectorService getService() {
        return service;
    }
}
