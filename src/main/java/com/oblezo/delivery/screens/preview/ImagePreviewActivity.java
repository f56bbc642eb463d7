/*
 * Shows the image whose URL arrives in the KEY_URL extra in a zoomable view. Callers go through
 * Companion.start, which puts the URL under that key and starts the activity. onCreate inflates
 * the binding, installs its toolbar as the action bar with an up arrow and no title, and passes
 * the URL to the ZoomableDraweeView.
 */
package com.oblezo.delivery.screens.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.oblezo.delivery.screens.preview.zoomable.ZoomableDraweeView;

import app.ui.binding.ImagePreviewBinding2;

import ru.oblezo.bmwstart.R;

/** Shows one image full screen, zoomable, under a toolbar with a back button. */
public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Both the writer in Companion.start and the reader in onCreate use this constant, so the key
     * cannot drift between them.
     */
    static final String KEY_URL = "com.oblezo.image_url";

    public static final Companion Companion = new Companion();

    private ImagePreviewBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImagePreviewBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ZoomableDraweeView image = findViewById(R.id.zoomableDraweeView);
        // getStringExtra returns null when the activity was started without the extra.
        image.setImageURI(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key, closing this screen and returning to
        // whatever started it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Starters. */
    public static final class Companion {

        /**
         * The private constructor leaves the static Companion field as the only instance.
         */
        private Companion() {
        }

        /** Opens the preview of the image at {@code url}. */
        public void start(Context context, String url) {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putExtra(KEY_URL, url);
            context.startActivity(intent);
        }
    }
}
