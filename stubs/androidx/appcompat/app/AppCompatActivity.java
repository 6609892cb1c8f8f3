// Stand-in for AndroidX AppCompat's activity base: a plain framework Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {}
