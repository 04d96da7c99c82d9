/*
 * Exposes a single entry key string for a rules item.
 */
package com.belrivan.corp.pear.interfaces;

public interface RulesBean {
    String getEntryKey();
}
