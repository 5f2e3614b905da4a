/*
 * Global ad settings held in mutable static fields, so code elsewhere can change them at runtime.
 * AdsManager reads the enable switch and the Unity IDs.
 */
package prirorio.apple_memoji.stickers.utils;

import java.io.Serializable;

public class Config implements Serializable {

    public static boolean isAdsEnabled = true;
    public static String UNITY_GAME_ID = "5323554";
    public static String UNITY_INTERSTITIAL_ID = "Interstitial_Android";
    public static String UNITY_BANNER_ID = "Banner_Android";
    public static String UNITY_REWARDED_ID = "Rewarded_Android";
    public static int SHOW_NATIVE_ON = 4;
    public static int SHOW_INTER_ON_CLICKS = 5;

}
