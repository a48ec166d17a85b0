package unnamed;

/** Marks what builds a fullscreen ad frame. */
public interface FullscreenAd {
}
