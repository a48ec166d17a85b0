package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.DispatchGroup;

public class ScarQueryInfoCallback extends QueryInfoGenerationCallback {
  private final SignalHolder signalsHandler;
  private final DispatchGroup inAppQueryInfoCallback;

  public ScarQueryInfoCallback(SignalHolder signalsHandler,
                               DispatchGroup inAppQueryInfoCallback) {
    this.signalsHandler = signalsHandler;
    this.inAppQueryInfoCallback = inAppQueryInfoCallback;
  }

  @Override
  public void onSuccess(QueryInfo queryInfo) {
    signalsHandler.setSignal(queryInfo.getQuery());
    inAppQueryInfoCallback.leave();
  }

  @Override
  public void onFailure(String errorMessage) {
    signalsHandler.setError(errorMessage);
    inAppQueryInfoCallback.leave();
  }
}
