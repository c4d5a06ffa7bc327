// Stand-in for the heytap ad SDK.
package com.heytap.msp.mobad.api.params;

public interface INativeAdvanceData {
    void release();
}
