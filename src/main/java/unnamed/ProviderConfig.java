package unnamed;

/** A network's extra settings, from its ad config entry. */
public class ProviderConfig {

    private String options;

    public String getOptions() {
        return options;
    }
}
