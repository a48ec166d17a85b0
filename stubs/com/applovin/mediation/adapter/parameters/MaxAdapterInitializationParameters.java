/* Stand-in for AppLovin MAX's initialization parameters: the network's server settings. */
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterInitializationParameters {

    Bundle getServerParameters();
}
