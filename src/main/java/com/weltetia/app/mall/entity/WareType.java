/*
 * Maps JSON objects to ware type records with name, description, icon, type and needDrawRect
 * strings, and parseList converts a whole array in element order.
 */
package com.weltetia.app.mall.entity;

import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

public class WareType implements Serializable {
    private String description;

    private String icon;

    private String name;

    private String needDrawRect;

    private String type;

    public WareType() {

    }

    /**
     * Reads the five fields by key into plain strings; the JSON object itself is not kept.
     */
    public WareType(JSONObjectProxy json) {
        this.name = json.getStringOrNull("name");
        this.description = json.getStringOrNull("description");
        this.icon = json.getStringOrNull("icon");
        this.type = json.getStringOrNull("type");
        this.needDrawRect = json.getStringOrNull("needDrawRect");
    }

    public static ArrayList<WareType> parseList(JSONArrayPoxy jsonArray) {
        // A null array gives null while an empty array gives an empty list, so callers must handle
        // both results.
        if (jsonArray == null) return null;
        ArrayList<WareType> nuodeimglist = new ArrayList<WareType>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject may throw JSONException; the loop then stops at that index and the
                // later elements are skipped.
                nuodeimglist.add(new WareType(jsonArray.getJSONObject(i)));
            }
            return nuodeimglist;
        } catch (JSONException e) {
            if (Log.V) {
                Log.v("WareType", e.getMessage());
            }
        }
        // on a parse error the items read so far are returned
        return nuodeimglist;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the value read from the "icon" key.
     */
    public String getIconUrl() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getNeedDrawRect() {
        return needDrawRect;
    }

    public String getType() {
        return type;
    }
}
