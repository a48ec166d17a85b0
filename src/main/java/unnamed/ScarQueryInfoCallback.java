package unnamed;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class ScarQueryInfoCallback extends QueryInfoGenerationCallback {
  public ScarQueryInfoCallback(SignalsHandler signalsHandler,
                               com.unity3d.scar.adapter.common.j7Y7n9Jo inAppQueryInfoCallback) {
  }
}
