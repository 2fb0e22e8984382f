/*
 * Builds the request body for fetching settings from a general category type, a restore settings
 * value and a version name. The three constructors set different defaults, and toJSONObject writes
 * whatever they left, with camelCase keys where Reward and Rewarder use snake_case.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ModelConvertible;

public class SettingFilter implements ModelConvertible {
    private int generalCategoryType;
    private long restoreSettings;
    private String versionName;

    /**
     * All three fields are set: -1, -1 and the fixed version string.
     */
    public SettingFilter() {
        this.generalCategoryType = -1;
        this.restoreSettings = -1;
        this.versionName = "2.0.1";
    }

    /**
     * Only the category type is set, so restoreSettings is 0 and versionName null, and the body
     * then lacks versionName.
     */
    public SettingFilter(int generalCategoryType) {
        this.generalCategoryType = generalCategoryType;
    }

    /**
     * Same version string as the no-argument constructor; only the two passed values differ.
     */
    public SettingFilter(int generalCategoryType, long restoreSettings) {
        this.generalCategoryType = generalCategoryType;
        this.restoreSettings = restoreSettings;
        this.versionName = "2.0.1";
    }

    public int getGeneralCategoryType() {
        return generalCategoryType;
    }

    public long getRestoreSettings() {
        return restoreSettings;
    }


    public String getVersionName() {
        return versionName;
    }

    public void setGeneralCategoryType(int generalCategoryType) {
        this.generalCategoryType = generalCategoryType;
    }

    public void setRestoreSettings(long restoreSettings) {
        this.restoreSettings = restoreSettings;
    }


    /**
     * Null here removes the key from the body built later.
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getInfoForShare() {
        return "";
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }

    /**
     * Request body of the settings request: generalCategoryType, restoreSettings and versionName
     * (left out when null).
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("generalCategoryType", getGeneralCategoryType());
            object.put("restoreSettings", getRestoreSettings());
            object.put("versionName", getVersionName());
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }
}
