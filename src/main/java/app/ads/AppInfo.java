/*
 * Copies one JSON object into public fields with opt lookups, so no key is required and a missing
 * key never throws. AppsActivity builds these and filters on packageName, which also picks the app
 * a row launches.
 */
package app.ads;

import org.json.JSONObject;

/**
 * One entry of data_apps "apps". Missing keys give "" (rating 0).
 */
public final class AppInfo {
    public String packageName;
    public String name;
    public String iconPath;
    public double rating;
    public String totalDownloads;
    public String type;

    public AppInfo(JSONObject entry) {
        packageName = entry.optString("package_name", "");
        name = entry.optString("name", "");
        iconPath = entry.optString("icon", "");
        rating = entry.optDouble("rating", 0);
        totalDownloads = entry.optString("total_downloads", "");
        type = entry.optString("type", "");
    }
}
