// Stand-in for AppCompat's ActionBar: wraps the framework ActionBar.
package androidx.appcompat.app;

/**
 * Concrete here, while AppCompat's ActionBar is abstract.
 */
public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setDisplayShowTitleEnabled(boolean show) { if (bar != null) bar.setDisplayShowTitleEnabled(show); }

    public void setDisplayHomeAsUpEnabled(boolean up) { if (bar != null) bar.setDisplayHomeAsUpEnabled(up); }
}
