/* Stand-in for AppLovin MAX's adapter error: MAX's own code and message plus the network's. */
package com.applovin.mediation.adapter;

public class MaxAdapterError {

    /**
     * The codes 1 to 8 are this stub's own; MAX's own constants use other codes, such as 204 for
     * no fill.
     */
    public static final MaxAdapterError UNSPECIFIED = new MaxAdapterError(1, "Unspecified error");
    public static final MaxAdapterError NOT_INITIALIZED = new MaxAdapterError(2, "Not initialized");
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(3, "No fill");
    public static final MaxAdapterError BAD_REQUEST = new MaxAdapterError(4, "Bad request");
    public static final MaxAdapterError AD_NOT_READY = new MaxAdapterError(5, "Ad not ready");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(6, "Internal error");
    public static final MaxAdapterError SERVER_ERROR = new MaxAdapterError(7, "Server error");
    public static final MaxAdapterError INVALID_LOAD_STATE = new MaxAdapterError(8, "Invalid load state");

    private final int errorCode;
    private final String errorMessage;
    private final int thirdPartySdkErrorCode;
    private final String thirdPartySdkErrorMessage;

    public MaxAdapterError(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, 0, "");
    }

    public MaxAdapterError(int errorCode, String errorMessage, int thirdPartySdkErrorCode, String thirdPartySdkErrorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.thirdPartySdkErrorCode = thirdPartySdkErrorCode;
        this.thirdPartySdkErrorMessage = thirdPartySdkErrorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getThirdPartySdkErrorCode() {
        return thirdPartySdkErrorCode;
    }

    public String getThirdPartySdkErrorMessage() {
        return thirdPartySdkErrorMessage;
    }
}
