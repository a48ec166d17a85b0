package unnamed;

/** Brings the user's share state up to date, as after a change of the exchange ratio. */
public class ConfigSync {

    private static final ConfigSync INSTANCE = new ConfigSync();

    public static ConfigSync getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        if (ContextHolder.getContext() != null) {
            new RewardDownloader().refresh(ContextHolder.getContext());
        }
    }
}
