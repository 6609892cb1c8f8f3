// Stand-in for AndroidX AppCompat's activity base: a framework Activity whose toolbar is the action
// bar, with the up arrow (theme is Theme.Material.Light.NoActionBar).
package androidx.appcompat.app;

import android.view.MenuItem;

public class AppCompatActivity extends android.app.Activity {
    public void setSupportActionBar(androidx.appcompat.widget.Toolbar toolbar) { setActionBar(toolbar); }

    /**
     * Never null here; AppCompat gives null when there is no action bar.
     */
    public ActionBar getSupportActionBar() { return new ActionBar(getActionBar()); }

    // Screens override it to go back
    public boolean onSupportNavigateUp() { return false; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) return onSupportNavigateUp();
        return super.onOptionsItemSelected(item);
    }
}
