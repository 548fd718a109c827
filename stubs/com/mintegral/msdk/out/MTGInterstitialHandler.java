// Stand-in for the Mintegral SDK's interstitial handler, which can't be had here; nothing calls it.
package com.mintegral.msdk.out;

public class MTGInterstitialHandler {
}
