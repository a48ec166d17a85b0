/*
 * Collects ad query signals for the given interstitial and rewarded unit ids and reports them as
 * one JSON string. Each id enters a DispatchGroup and registers a SignalHolder in the shared
 * SignalStore before query generation starts. Each query's callback receives that holder and the
 * group. When the group is notified, SignalTask reads every holder from the store and builds the
 * result.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.DispatchGroup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdSignalCollector implements SignalCollector {
    private SignalStore signalStore;

    public AdSignalCollector(SignalStore signalStore) {
        this.signalStore = signalStore;
    }

    @Override
    public void collectSignals(Context context, String[] interstitialIds, String[] rwIds, SignalCallback callback) {
        DispatchGroup signalBatch = new DispatchGroup();

        for (String id: interstitialIds) {
            // enter is called before generateQuery, so the group count is raised before that
            // query's callback can leave it.
            signalBatch.enter();
            generateQuery(context, id, AdFormat.INTERSTITIAL, signalBatch);
        }

        for (String id: rwIds) {
            signalBatch.enter();
            generateQuery(context, id, AdFormat.REWARDED, signalBatch);
        }

        // SignalTask runs once every entered query has left the group.
        signalBatch.notify(new SignalTask(callback));
    }

    private void generateQuery(Context context, String adUnitId, AdFormat format, DispatchGroup batch) {
        AdRequest adRequest = new AdRequest.Builder().build();
        SignalHolder signalHolder = new SignalHolder(adUnitId);

        ScarQueryInfoCallback callback = new ScarQueryInfoCallback(signalHolder, batch);
        // The holder is stored before generate starts, so it is present when SignalTask later
        // reads the store.
        signalStore.add(adUnitId, signalHolder);
        QueryInfo.generate(context, format, adRequest, callback);
    }

    private class SignalTask implements Runnable {

        private SignalCallback callback;

        public SignalTask(SignalCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            Map<String, String> signals = new HashMap<>();

            String errorMessage = null;
            Map<String, SignalHolder> signalHolders = signalStore.getAll();

            // Signals are keyed by holder name. When several holders report errors, the one
            // iterated last wins.
            for (Map.Entry<String, SignalHolder> entry: signalHolders.entrySet()) {
                SignalHolder holder = entry.getValue();
                signals.put(holder.getName(), holder.getSignal());

                if (holder.getError() != null) {
                    errorMessage = holder.getError();
                }
            }

            // A non-empty map is serialized as a JSON object, and an empty store produces an empty
            // string.
            if (signals.size() > 0) {
                JSONObject jsonObject= new JSONObject(signals);
                callback.onSignalsCollected(jsonObject.toString());
            } else if (errorMessage == null){
                callback.onSignalsCollected("");
            } else {
                callback.onSignalsCollectionFailed(errorMessage);
            }
        }
    }
}
