/* Stand-in for TopOn's (AnyThink's) ad error: a code and a description. */
package com.anythink.core.api;

public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The error as text. */
    public String printStackTrace() {
        return "code[" + code + "] desc[" + desc + "]";
    }
}
