/* Stand-in for AppLovin MAX's ad response parameters: the network's placement. */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {

    String getThirdPartyAdPlacementId();
}
