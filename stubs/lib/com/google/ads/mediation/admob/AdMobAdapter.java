// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (ships with play-services-ads, not
// served here): the project only passes its class literal to AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
