/*
 * Declares an empty class with no members in the commands package.
 */
package me.quadenia.Commands;

public class LobbyCommand {
}
