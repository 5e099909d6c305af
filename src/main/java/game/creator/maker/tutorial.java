package game.creator.maker;

/** A module that gamede names only as a field type. */
public class tutorial {
}
