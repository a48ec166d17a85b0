/*
 * Value object pairing an error code with a description; create gives a load failure, and RECYCLE
 * is a shared instance for the recycled case.
 */
package unnamed;

/** Why an ad could not be loaded or shown. */
public class LoadError {

    public static final int LOAD_FAILED = 1;
    public static final int SHOW_FAILED = 2;
    public static final int RECYCLED = 3;

    public static final LoadError RECYCLE = new LoadError(RECYCLED, "recycled");

    private final int code;
    private final String desc;

    LoadError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static LoadError create(String desc) {
        return new LoadError(LOAD_FAILED, desc);
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        // Formats as code and description, so create("timeout") prints 1:timeout.
        return code + ":" + desc;
    }
}
