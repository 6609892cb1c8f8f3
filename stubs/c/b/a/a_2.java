// Stand-in for the networking library's GET request (obfuscated c.b.a.a_2) and its builder (f).
package c.b.a;

public class a_2<T> {
    public String url;
    public c.b.e.d_2 y;   // string response listener
    public h f_2;         // response type

    public a_2(f<T> builder) { url = builder.url; }

    // GET request builder
    public static class f<T> {
        public String url;

        public f(String url) { this.url = url; }
    }
}
