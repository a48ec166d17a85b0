package unnamed;

/** Builds loaders that may ask it for other loaders. */
public class MultiModelFactory {
}
