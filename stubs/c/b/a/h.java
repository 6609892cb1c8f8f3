// Stand-in for the networking library's response type enum (obfuscated c.b.a.h).
package c.b.a;

public enum h { STRING }
