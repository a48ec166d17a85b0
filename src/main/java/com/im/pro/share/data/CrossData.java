/*
 * Serializable so ShareDialogBuilder can carry it as an intent extra. It has no setters, so its
 * fields are only read here.
 */
package com.im.pro.share.data;

import java.io.Serializable;

/** A cross-promoted game of the share service. */
public class CrossData implements Serializable {

    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
