/*
 * Static helpers that open app-store links and email clients through implicit intents. Each public
 * opener checks the context first and only logs when it is null. The two email senders share
 * startEmailChooser, which starts the intent directly when an activity resolves it and otherwise
 * shows a chooser.
 */
package com.oblezo.delivery.common.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import ru.oblezo.bmwstart.R;

import gm.e_2;

import timber.log.Timber;

public final class IntentHelper {

  private IntentHelper() {
  }

  public static final boolean isMailto(String str) {
    // Returns false for a null string; otherwise passes the string to e_2.k with the "mailto:"
    // prefix and true.
    return str != null ? e_2.k(str, "mailto:", true) : false;
  }

  public static final boolean isMarketUrl(String str) {
    return str != null ? e_2.k(str, "market:", true) : false;
  }

  public static final void openMarket(Context context, String str) {
    // A null context is only logged, so a caller gets no exception and nothing opens.
    if (context != null) {
      Uri uri = Uri.parse(str);
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(uri);
      intent.setFlags(268435456);
      try {
        context.startActivity(intent);
      } catch (ActivityNotFoundException unused) {
        // No market app: fall back to the store web page for the given app id
        String appId = uri.getQueryParameter("id");
        if (appId != null && appId.length() != 0) {
          Intent storeIntent = new Intent("android.intent.action.VIEW");
          storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                  .appendQueryParameter("id", appId).build());
          storeIntent.setFlags(268435456);
          context.startActivity(Intent.createChooser(storeIntent,
                  context.getResources().getString(R.string.chooser_open_with)));
        }
      }
    } else {
      Timber.d("context is null");
    }
  }

  public static final void sendEmail(Context context, String emailRecipient, String subject, String message) {
    if (context != null) {
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      String emailUri = "mailto:%s?subject=%s&body=%s";
      Object[] parameters = new Object[]{emailRecipient, subject, message};
      emailUri = String.format(emailUri, parameters);
      intent.setData(Uri.parse(emailUri));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startEmailChooser(context, intent);
    } else {
      Timber.d("context is null");
    }
  }

  public static final void sendEmailTo(Context context, String emailRecipient) {
    if (context != null) {
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      // The argument is parsed as the whole URI, so the caller must pass a complete "mailto:" URI,
      // not a bare address.
      intent.setData(Uri.parse(emailRecipient));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startEmailChooser(context, intent);
    } else {
      Timber.d("context is null");
    }
  }

  private static void startEmailChooser(Context context, Intent intent) {
    PackageManager packageManager = context.getPackageManager();
    // A resolved handler starts directly. Otherwise the chooser is tried, and if that fails the
    // error is only logged, so the caller is never told that no mail client exists.
    if (packageManager != null && intent.resolveActivity(packageManager) != null) {
      context.startActivity(intent);
    } else {
      try {
        context.startActivity(Intent.createChooser(intent,
                context.getResources().getString(R.string.chooser_email_title)));
      } catch (Exception e) {
        Timber.d("No mail client installed");
      }
    }
  }
}
