// Stand-in for AppCompat's ActionBar (obfuscated b.b.k.a): wraps the framework ActionBar.
package b.b.k;

import android.app.ActionBar;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) { this.bar = bar; }

    // setDisplayShowTitleEnabled
    public void d(boolean show) { if (bar != null) bar.setDisplayShowTitleEnabled(show); }

    // setDisplayHomeAsUpEnabled
    public void c(boolean up) { if (bar != null) bar.setDisplayHomeAsUpEnabled(up); }
}
