/*
 * Two playback states: currently playing, or not played.
 */
package app.chat3

enum class PlayState {
    Playing,
    NotPlayed
}
