package x0;

import androidx.multidex.MultiDexApplication;

/** Stand-in for AndroidX's MultiDexApplication under its shipped obfuscated name; a MultiDexApplication. */
public class b_2 extends MultiDexApplication {
}
