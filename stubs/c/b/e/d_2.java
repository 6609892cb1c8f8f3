// Stand-in for the networking library's string response listener (obfuscated c.b.e.d_2).
package c.b.e;

public interface d_2 { void a(String response); }
