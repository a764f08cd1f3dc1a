/* Stand-in for the old Google AdMob ads SDK (no registry serves it): fetches and shows no ad. */
package com.google.ads;

/** An ad request; no ad is ever fetched with it. */
public class AdRequest {
}
