// Stand-in for the networking library's response type enum.
package com.androidnetworking.common;

/**
 * Only STRING, unlike the library's several types.
 */
public enum ResponseType { STRING }
