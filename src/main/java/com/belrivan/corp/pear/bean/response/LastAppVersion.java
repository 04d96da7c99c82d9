/*
 * Declares no fields, so any JSON parsed into it keeps no data.
 */
package com.belrivan.corp.pear.bean.response;

public class LastAppVersion {
}
