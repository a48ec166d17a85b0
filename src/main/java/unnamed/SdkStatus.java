package unnamed;

/** The advertising id of the device, or that tracking is limited (custom) and none is to be used. */
public class SdkStatus {

    private final boolean custom;
    private final String customKey;

    SdkStatus(boolean custom, String customKey) {
        this.custom = custom;
        this.customKey = customKey;
    }

    public boolean isCustom() {
        return custom;
    }

    public String getCustomKey() {
        return customKey;
    }
}
