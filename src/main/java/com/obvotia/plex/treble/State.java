package com.obvotia.plex.treble;

/**
 * The engine's state, as Treble.state() returns it; nothing in the app reads a member of it yet.
 */
public class State {
}
