package unnamed;

public interface AdLayoutListener {

    /** The ad under the tag changed its size. */
    default void onAdSizeChanged(String adTag, AdContainer container) {
    }
}
