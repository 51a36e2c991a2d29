/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.weltetia.app.mall.base;

public final class Placeholder {
}
