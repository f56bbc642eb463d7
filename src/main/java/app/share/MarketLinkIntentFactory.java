package app.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import ll.t_2;

import ru.oblezo.bmwstart.R;

import xl.k_2;

public final class MarketLinkIntentFactory extends e.a_2 {
    @Override
    public Intent a(Context context, Object obj) {
        // A non-String input fails here with ClassCastException.
        return createMarketIntent(context, (String) obj);
    }

    @Override
    public Object c(int i, Intent intent) {
        handleResult(i, intent);
        return t_2.a;
    }

    public Intent createMarketIntent(Context context, String input) {
        k_2.g(context, "context");
        Uri.Builder builder = Uri.parse("market://details").buildUpon().appendQueryParameter("id", input);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(builder.build());
        PackageManager packageManager = context.getPackageManager();
        // No activity resolves the market link directly, so wrap it in a chooser
        if (packageManager == null || intent.resolveActivity(packageManager) == null) {
            // The chooser wraps the original market intent and takes its title from the
            // chooser_open_with string resource.
            intent = Intent.createChooser(intent, context.getResources().getString(R.string.chooser_open_with));
            k_2.f(intent, "{\n            Intent.cre\u2026)\n            )\n        }");
        }
        return intent;
    }

    public void handleResult(int result, Intent intent) {
    }
}
