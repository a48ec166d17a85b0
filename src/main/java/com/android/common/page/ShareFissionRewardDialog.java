package com.android.common.page;

/** Offers the fission reward to claim, as the activation reward dialog does. */
public class ShareFissionRewardDialog extends ShareActivateRewardDialog {
}
