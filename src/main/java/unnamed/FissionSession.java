package unnamed;

/** A share round of the user. */
public class FissionSession {
}
