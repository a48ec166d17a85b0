package unnamed;

/** The Unity Ads task that loaded a placement. */
public class UnityAdRequest {

    final UnityAdTask task;

    public UnityAdRequest(UnityAdTask task) {
        this.task = task;
    }
}
