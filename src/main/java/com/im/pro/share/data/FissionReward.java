package com.im.pro.share.data;

import java.io.Serializable;

/** A reward of the share service not yet claimed; its type is 2 for activation, 3 for fission. */
public class FissionReward implements Serializable {

    private int type;
    private double unrewardBalance;

    public int getType() {
        return type;
    }

    public double getUnrewardBalance() {
        return unrewardBalance;
    }

    @Override
    public String toString() {
        return "FissionReward{type=" + type + ", unrewardBalance=" + unrewardBalance + "}";
    }
}
