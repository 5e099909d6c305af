/*
 * Static pick state: empty until main's label click sets both fields.
 */
package game.creator.maker;

/** The game that the player picked in main: its title and the folder that gamede unpacks it into. */
public class aftermain {
    public static String gameTitle = "";
    public static String gameType = "";
}
