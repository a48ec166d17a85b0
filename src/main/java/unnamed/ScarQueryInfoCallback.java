/*
 * Copies a generated query string into the signal holder on success, or the error message on
 * failure. In both cases it then leaves the dispatch group once, so anything waiting on that group
 * can continue.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.DispatchGroup;

public class ScarQueryInfoCallback extends QueryInfoGenerationCallback {
  private final SignalHolder signalHolder;
  private final DispatchGroup dispatchGroup;

  public ScarQueryInfoCallback(SignalHolder signalHolder,
                               DispatchGroup dispatchGroup) {
    this.signalHolder = signalHolder;
    this.dispatchGroup = dispatchGroup;
  }

  @Override
  public void onSuccess(QueryInfo queryInfo) {
    signalHolder.setSignal(queryInfo.getQuery());
    dispatchGroup.leave();
  }

  @Override
  public void onFailure(String errorMessage) {
    signalHolder.setError(errorMessage);
    dispatchGroup.leave();
  }
}
