// Stand-in for the game center SDK's exit callback (not the SDK).
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
