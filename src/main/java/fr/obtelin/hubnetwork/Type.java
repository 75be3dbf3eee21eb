package fr.obtelin.hubnetwork;

/**
 * Kinds of enforcement action. Unban_Command sends PARDON with its event.
 */
public enum Type {
KICK,
BAN,
PARDON;
}
