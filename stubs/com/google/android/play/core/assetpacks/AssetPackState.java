// Stand-in for Play Core's AssetPackState (not served); carries the pack name only.
package com.google.android.play.core.assetpacks;

public class AssetPackState {
    public final String name;

    public AssetPackState(String name) {
        this.name = name;
    }
}
