/*
 * Receives a broadcast carrying a referrer extra, decides from it what medium to record, and
 * stores the medium and the raw referrer in the shared Session. Each branch first resets the
 * session, then sets medium and content, then checks a session condition to decide whether to
 * send. Unless the session reports itself skipped, every broadcast then saves the session, passes
 * the referrer to Tracker, sends the session if a branch asked for it, and forwards the intent to
 * Google Analytics' receiver.
 */
package com.im.fox.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.analytics.AnalyticsReceiver;
import com.melbelio.im.channel.ChannelStringDecoder;

import unnamed.DebugLog;
import unnamed.Session;
import unnamed.Tracker;

/**
 * 接收渠道信息来源。
 */
public class GaFromReceiver extends BroadcastReceiver {

	private static final String LOG_TAG = ChannelStringDecoder.decode("");
	private static final boolean DEBUG = DebugLog.isEnabled();

	/**
	 * Overwritten on each broadcast with the shared instance for the given context.
	 */
	Session session;

	/**
	 * Same lookup as parseCampaign, but two replacements are applied to the referrer before it is
	 * split. That way referrers that differ only in those substrings yield the same value.
	 */
	private String parseCampaignNormalized(String referrer) {
		if (!TextUtils.isEmpty(referrer)) {
			referrer = referrer.replace(ChannelStringDecoder.decode(""),ChannelStringDecoder.decode(""));
			referrer = referrer.replace(ChannelStringDecoder.decode(""), ChannelStringDecoder.decode(""));
			String[] segs = referrer.split(ChannelStringDecoder.decode(""));
			for (String seg : segs) {
				if (seg != null && seg.contains(ChannelStringDecoder.decode(""))) {
					String[] values = seg.split(ChannelStringDecoder.decode(""));
					if (values.length > 1) {
						return values[1];
					}
				}
			}
		}
		return null;
	}

	/**
	 * Splits the referrer into segments and returns the part after the separator in the first
	 * segment containing the marker. A matching segment that splits into fewer than two parts is
	 * skipped and the search goes on. Because String.split drops trailing empty strings, a segment
	 * ending in the separator is skipped this way. Returns null for a null or empty referrer or
	 * when nothing matches.
	 */
	private String parseCampaign(String referrer) {
		if (!TextUtils.isEmpty(referrer)) {
			String[] segs = referrer.split(ChannelStringDecoder.decode(""));
			for (String seg : segs) {
				if (seg != null && seg.contains(ChannelStringDecoder.decode(""))) {
					String[] values = seg.split(ChannelStringDecoder.decode(""));
					if (values.length > 1) {
						return values[1];
					}
				}
			}
		}
		return null;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		if (DEBUG) {
			DebugLog.print(LOG_TAG, ChannelStringDecoder.decode("") + intent.toString());
		}

		session = Session.getInstance(context);
		final String referrer = intent.getStringExtra(ChannelStringDecoder.decode(""));
		if (DEBUG) {
			DebugLog.print(LOG_TAG, ChannelStringDecoder.decode("") + referrer);
		}
		
		// A skipped session returns before save, tracking and the Analytics forwarding, so Google
		// Analytics never sees these broadcasts.
		if (session.isSkipped()) {
			DebugLog.print(LOG_TAG, ChannelStringDecoder.decode(""));
			return;
		}
		
		boolean sessionSend = false;

		// Each marker is checked as given and fully upper-cased, so mixed-case forms do not match.
		// The campaign branch below resets the session again, so its medium wins whenever a
		// campaign is parsed.
		if(!TextUtils.isEmpty(referrer)&&(referrer.contains(ChannelStringDecoder.decode(""))||
				referrer.contains(ChannelStringDecoder.decode("").toUpperCase())
				|| referrer.contains(ChannelStringDecoder.decode("")) || referrer.contains(ChannelStringDecoder.decode("").toUpperCase())
				|| referrer.contains(ChannelStringDecoder.decode(""))|| referrer.contains(ChannelStringDecoder.decode("").toUpperCase()))) {
			session.reset();
			session.setMedium(ChannelStringDecoder.decode(""));
			session.setContent(referrer);
			session.setAttributed(true);
			if (this.session.isNewUser()) {
				sessionSend = true;
			}
		}

		String campaign = parseCampaign(referrer);
		if (campaign != null) {
			// Lowering the case makes the startsWith checks below case-insensitive against
			// lowercase prefixes. The equalsIgnoreCase checks already ignore case.
			campaign = campaign.toLowerCase();
			if (campaign.equalsIgnoreCase(ChannelStringDecoder.decode(""))) {
				session.reset();
				session.setMedium(ChannelStringDecoder.decode(""));
				session.setContent(referrer);

				if (session.checkMedium()) {
					sessionSend = true;
				}
			} else if (campaign.startsWith(ChannelStringDecoder.decode("")) ||
					campaign.startsWith(ChannelStringDecoder.decode(""))) {
				session.reset();
				session.setMedium(campaign);
				session.setContent(referrer);

				if (this.session.isNewUser()) {
					sessionSend = true;
				}
			} else if (campaign.startsWith(ChannelStringDecoder.decode(""))) {
				session.reset();
				session.setMedium(campaign);
				session.setContent(referrer);

				if (this.session.isAttributed()) {
					sessionSend = true;
				}
			} else if (campaign.equalsIgnoreCase(ChannelStringDecoder.decode(""))) {
				session.reset();
				session.setMedium(ChannelStringDecoder.decode(""));
				session.setContent(referrer);

				if (this.session.isNewUser()) {
					sessionSend = true;
				}
			} else if (campaign.equalsIgnoreCase(ChannelStringDecoder.decode(""))) {
				session.reset();
				session.setMedium(ChannelStringDecoder.decode(""));
				session.setContent(referrer);

				if (this.session.isNewUser()) {
					sessionSend = true;
				}
			} else if (TextUtils.isEmpty(campaign)) {
				session.reset();
				session.setMedium(campaign);
				session.setContent(referrer);

				if (session.hasReferrer()) {
					sessionSend = true;
				}
			} else {
				session.reset();
				session.setMedium(campaign);
				session.setContent(referrer);

				if (session.isAttributed()) {
					sessionSend = true;
				}
			}

			if (DEBUG) {
				DebugLog.print(LOG_TAG,ChannelStringDecoder.decode("") + this.session.isSkipped() + ChannelStringDecoder.decode("")
						+ this.session.getContent() + ChannelStringDecoder.decode("") + this.session.getState());
			}
		} else {
			// With no referrer, the session is only reclassified when its stored content matches a
			// marker or is empty. Otherwise it is left as it was but still saved below.
			if(TextUtils.isEmpty(referrer)) {
				if(ChannelStringDecoder.decode("").equalsIgnoreCase(session.getContent())) {
					session.reset();
					session.setMedium(ChannelStringDecoder.decode(""));
					session.setContent(referrer);

					if (this.session.isNewUser()) {
						sessionSend = true;
					}
				} else if (TextUtils.isEmpty(session.getContent())) {
					session.reset();
					session.setMedium(ChannelStringDecoder.decode(""));
					session.setContent(referrer);

					if (this.session.isNewUser()) {
						sessionSend = true;
					}
				}
			} else {
                String campaignNormalized = parseCampaignNormalized(referrer);
				if (ChannelStringDecoder.decode("").equalsIgnoreCase(campaignNormalized)) {
					session.reset();
					session.setMedium(ChannelStringDecoder.decode(""));
					session.setContent(referrer);

					if (this.session.isNewUser()) {
						sessionSend = true;
					}
				} else if (ChannelStringDecoder.decode("").equalsIgnoreCase(session.getContent())) {
					session.reset();
					session.setMedium(ChannelStringDecoder.decode(""));
					session.setContent(referrer);

					if (this.session.isNewUser()) {
						sessionSend = true;
					}
				} else {
					session.reset();
					session.setMedium(ChannelStringDecoder.decode(""));
					session.setContent(referrer);

					if (this.session.isNewUser()) {
						sessionSend = true;
					}
				}
			}
		}
		
		// Saving happens before sending, so the sent session matches what is stored.
		this.session.save();

		// Tracker is initialized before each track call.
		Tracker.init();
		Tracker.track(context,ChannelStringDecoder.decode("")+ referrer);

		if(sessionSend) {
			session.send();
		}

		// 将广播转交给 Google Analytics 处理
		try {
			// Wrapped so that a failure in the Analytics receiver is logged instead of crashing
			// this receiver.
			new AnalyticsReceiver().onReceive(context, intent);
		} catch (Exception e) {
			DebugLog.error(LOG_TAG, ChannelStringDecoder.decode(""), e);
		}
	}
}
