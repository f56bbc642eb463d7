package g;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for AppCompat's AppCompatActivity under its shipped obfuscated name. */
public class b_2 extends AppCompatActivity {
}
