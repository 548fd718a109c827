// Stand-in for the IronSource SDK's banner size, which can't be had here.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);

    final int heightDp;

    ISBannerSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
