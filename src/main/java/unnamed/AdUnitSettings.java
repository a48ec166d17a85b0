package unnamed;

/** Policy of an ad unit. */
public class AdUnitSettings {
}
