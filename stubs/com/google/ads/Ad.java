// Stand-in for the ad SDK (an ad service, not rebuilt): a banner or an interstitial, as its listener sees it.
package com.google.ads;

public interface Ad {
}
