/*
 * Completion listener for the review flow that AndroidLauncher starts; it logs a message when the
 * flow completes, whatever the outcome.
 */
package com.pelvimex.domino;

import core.Services;

import tasks.CompleteListener;
import tasks.Operation;

class RateCallback implements CompleteListener<Void> {
    final AndroidLauncher outer;

    RateCallback(AndroidLauncher launcher) {
        outer = launcher;
    }

    @Override
    public void onComplete(Operation<Void> task) {
        Services.app.log("ANDROID RATE", "Oylama başarılı!!!");
    }
}
