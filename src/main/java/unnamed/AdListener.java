package unnamed;

/** The game's listener of an ad step (a Unity proxy): each event with the step id. */
public interface AdListener {

    void onAdLoaded(int stepId);

    void onAdShown(int stepId);

    void onAdFailed(int stepId, int code, String message);

    void onAdRewarded(int stepId);

    void onAdClosed(int stepId);

    void onAdClicked(int stepId);
}
