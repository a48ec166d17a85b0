package unnamed;

public interface SignalCallback {

    /** The signals as JSON by ad unit id ("" when there were none to collect). */
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
