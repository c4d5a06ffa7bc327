// Stand-in for the heytap ad SDK.
package com.heytap.msp.mobad.api.ad;

public class NativeAdvanceAd {
    public void destroyAd() {
    }
}
