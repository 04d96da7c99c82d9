/*
 * Static logging hooks with empty bodies, so every call returns without effect; the private
 * constructor throws to block instantiation.
 */
package com.belrivan.corp.pear.log;

/**
 * No-op stand-in for a crash reporting library.
 */
public class CrashLibrary {

  private CrashLibrary() {
    throw new AssertionError("No instances.");
  }


  public static void log(int priority, String tag, String message) {
  }


  public static void logThrowable(Throwable t) {
  }


  public static void logStackTrace(Throwable t) {
  }
}
