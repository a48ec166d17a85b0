package unnamed;

/** Marks one load of an adapter. */
public class Marker {
}
