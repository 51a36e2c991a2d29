/*
 * Empty Serializable class with no fields or methods.
 */
package com.weltetia.app.stuan.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class DummyBean implements Serializable {

}
