// Stand-in for the StartApp SDK's Ad (not served by any registry here).
package com.startapp.sdk.adsbase;

public class Ad {
}
