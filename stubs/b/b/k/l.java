// Stand-in for AppCompat's activity (obfuscated b.b.k.l): toolbar as action bar and the up arrow,
// on the framework ActionBar (theme is Theme.Material.Light.NoActionBar).
package b.b.k;

import android.view.MenuItem;

public class l extends androidx.appcompat.app.AppCompatActivity {
    // setSupportActionBar
    public void a(androidx.appcompat.widget.Toolbar toolbar) { setActionBar(toolbar); }

    // getSupportActionBar
    public a l() { return new a(getActionBar()); }

    // onSupportNavigateUp; screens override it
    public boolean p() { return false; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) return p();
        return super.onOptionsItemSelected(item);
    }
}
