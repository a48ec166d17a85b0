package unnamed;

/** Where an ad is placed on screen. */
public enum PositionType {
    TOP, BOTTOM
}
