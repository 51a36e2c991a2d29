/*
 * Wraps a single HttpGroup given at construction in a private field.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.mall.utils.HttpGroup;

public class HttpGroupHolder {

    private HttpGroup httpGroup;

    public HttpGroupHolder(HttpGroup httpGroup) {
        this.httpGroup = httpGroup;
    }

}
