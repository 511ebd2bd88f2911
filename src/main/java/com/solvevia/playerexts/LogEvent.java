package com.solvevia.playerexts;

/**
 * A player log event, as handed to OnPreparePlayer.onLogEventListener.
 */
public class LogEvent {
}
