/* Stand-in for the AnyThink ad SDK (not served by any registry): extra dismiss info (type only). */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
