/*
 * State machine for VideoPlayer whose replaceChild logs the target state and event before
 * delegating to FenleVan.
 */
package app.video;

import logging.Logger;

import app.fenlevan.FenleVan;

public final class PlayerStateMachine extends FenleVan {
    PlayerStateMachine() {}

    @Override
    public void replaceChild(Attachment attachment, Object event) {
        Logger.log("switchState: to " + attachment + " with " + event);
        super.replaceChild(attachment, event);
    }
}
