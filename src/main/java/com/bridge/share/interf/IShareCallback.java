package com.bridge.share.interf;

import com.zenrador.game.ResultCallback;

import unnamed.FissionView;

/** The game's listener of the share feature (a Unity proxy): its views and the results. */
public interface IShareCallback extends FissionView, ResultCallback {
}
