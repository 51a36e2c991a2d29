/*
 * Holds a serializable source type and value whose getters replace null or empty strings with
 * fallbacks.
 */
package com.weltetia.app.mall.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class SourceEntity implements Serializable {

    private String sourceType;
    private String sourceValue;

    public SourceEntity(String sourceType, String sourceValue) {
        super();
        this.sourceType = sourceType;
        this.sourceValue = sourceValue;
    }

    public String getSourceType() {
        // An empty or null type reads as "unknown" and an empty value reads as "", while toString
        // still prints the raw fields.
        return TextUtils.isEmpty(sourceType) ? "unknown" : sourceType;
    }

    public String getSourceValue() {
        return TextUtils.isEmpty(sourceValue) ? "" : sourceValue;
    }

    @Override
    public String toString() {
        return "SourceEntity [sourceType=" + sourceType + ", sourceValue=" + sourceValue + "]";
    }
}
