// Stand-in for the networking library's request error: wraps what made the request fail.
package com.androidnetworking.error;

/**
 * Holds only the cause; the library's error also carries a code and body.
 */
public class ANError extends Exception {
    public ANError(Throwable cause) { super(cause); }
}
