// Stand-in for the networking library's GET request and its builder.
package com.androidnetworking.common;

import com.androidnetworking.interfaces.StringRequestListener;

/**
 * Keeps only the URL; the builder has none of the library's headers, parameters or build().
 */
public class ANRequest<T> {
    public String url;
    public StringRequestListener mStringRequestListener;
    public ResponseType mResponseType;

    public ANRequest(GetRequestBuilder<T> builder) { url = builder.url; }

    public static class GetRequestBuilder<T> {
        public String url;

        public GetRequestBuilder(String url) { this.url = url; }
    }
}
