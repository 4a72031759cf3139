package com.beldetia.radio.mobile.app.radio_unisba.apiclient;

/**
 * Runs an action once, after notifyLoadFinished has been called count times. Meant for main-thread
 * callbacks.
 */
public class LoadingCounter {

    private int remaining;
    private final Runnable onAllFinished;
    /**
     * Once the action has run, later calls return at once, so it never runs twice.
     */
    private boolean done = false;

    public LoadingCounter(int count, Runnable onAllFinished) {
        this.remaining = count;
        this.onAllFinished = onAllFinished;
    }

    /**
     * Reports one finished load; calls past the count are ignored.
     */
    public void notifyLoadFinished() {
        if (done) {
            return;
        }
        remaining--;
        // "<= 0" means a count of 0 or less runs the action on the first call.
        if (remaining <= 0) {
            done = true;
            if (onAllFinished != null) {
                onAllFinished.run();
            }
        }
    }
}
