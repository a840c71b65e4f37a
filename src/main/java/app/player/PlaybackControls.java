/*
 * Declares setters for a player's screen scaling, rotation, mirroring, playback speed and mute
 * state.
 */
package app.player;

public interface PlaybackControls {
    void setScreenScaleType(int screenScaleType);
    void setRotation(float rotation);
    void setMirrorRotation(boolean mirrorRotation);
    void setSpeed(float speed);
    void setMute(boolean mute);
}
