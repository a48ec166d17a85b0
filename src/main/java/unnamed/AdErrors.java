package unnamed;

public final class AdErrors {

    /** The error of a show that the network refused. */
    public static LoadError fromMessage(String message) {
        return new LoadError(LoadError.SHOW_FAILED, message);
    }
}
