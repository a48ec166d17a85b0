package unnamed;

/** An error of the Pangu network: its code and message. */
public class PanguAdError {

    private final int code;
    private final String message;

    public PanguAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
