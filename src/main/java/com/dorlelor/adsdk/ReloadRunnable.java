/*
 * Wraps AdManager.loadCurrentSource for its host in a Runnable so the call can be posted or
 * delayed.
 */
package com.dorlelor.adsdk;

final class ReloadRunnable implements Runnable {
    private AdManager adHost;

    ReloadRunnable(AdManager adManager) {
        this.adHost = adManager;
    }

    @Override
    public final void run() {
        AdManager.loadCurrentSource(this.adHost);
    }
}
