package com.im.fox.ad.style;

/** The ad formats of the networks; each names the task that loads it. */
public enum Style {
    topon_rewards_video(false),
    ironsource_rewards_video(false),
    unity_rewards_video(false),
    pangu_interstitial(false),
    pangu_rewards_video(false),
    pangu_banner(true);

    private final boolean banner;

    Style(boolean banner) {
        this.banner = banner;
    }

    public String getName() {
        return name();
    }

    public boolean isBanner() {
        return banner;
    }

    /** The style of the name, or null. */
    public static Style of(String name) {
        for (Style style : values()) {
            if (style.name().equals(name)) return style;
        }
        return null;
    }
}
