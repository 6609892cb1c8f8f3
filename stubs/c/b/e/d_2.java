// Stand-in for the networking library's string response listener (obfuscated c.b.e.d_2): a response or an error.
package c.b.e;

public interface d_2 {
    void a(String response);

    // The request failed: no connection, or a status outside 2xx
    void a(Exception error);
}
