/*
 * Runs one photomarks card screen: in portrait it shows a looping rotate prompt, and in landscape
 * it loads the card image, lays a hidden marker over each tag and turns taps into calls on
 * PhotomarksViewModel. The orientation at creation picks FlipCardCallback or TouchCardCallback,
 * which is attached to orientationHelper; both share CardCallback's setup, which routes view-model
 * messages, tapped-tag descriptions and local notices into one snackbar toast. Found-tag updates
 * reveal markers and update the count text, and a true completion value shows the finish panel.
 * Open and close analytics events bracket the visit, with the start time kept in saved instance
 * state.
 */
package com.oblezo.delivery.screens.photomarks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.fenlevan.FenleVan;
import app.ui.binding.PhotoMarksCardBinding;

import ca.a_2;
import ca.c_2;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.google.android.material.snackbar.Snackbar;

import ik.n_2;
import ik.q_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import message.MessageText;

import mk.b_2;

import ru.oblezo.bmwstart.R;

import va.g_2;

import yf.l_2;

public class PhotomarksCardActivity extends FragmentActivity {

    /**
     * Collects the subscriptions made here and in the callbacks; onDestroy disposes it, and it is
     * also handed to the view model in onCardLoaded.
     */
    final b_2 disposables = new b_2();
    /**
     * Local notices, such as the wait message from the touch listener, enter the toast stream
     * through this subject alongside the view model's own streams.
     */
    final il.b_2<String> messageSubject = il.b_2.g1();
    /**
     * Maps each card tag to its marker view; addTagViews fills it with hidden markers and
     * showFoundMarks looks found tags up here to reveal them.
     */
    private final Map<PhotomarksCard.PhotoTagsItem, ImageView> tagViews = new HashMap<>();
    private final FenleVan orientationHelper = new FenleVan();
    /**
     * isLoading reports true while this holds a thread, and taps are then refused with the wait
     * message.
     */
    private final AtomicReference<Thread> loadingThread = new AtomicReference<>(null);
    /**
     * Used when the screen is created in portrait; the landscape counterpart is declared further
     * down.
     */
    private final FenleVan.Attachment portraitListener = new FlipCardCallback();
    /**
     * Stored in the saved state so the Loaded Screen and Open Card events are sent once per visit,
     * not again after the activity is recreated.
     */
    private boolean firstLaunch = true;
    /**
     * Percentages of card tags found, computed in onBackPressed: initialResult from the first
     * found-tag update and result from the latest one.
     */
    private int initialResult = 0;
    private int result = 0;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Nullable
    PhotomarksCard card;
    @Nullable
    TextView toastText;
    @Nullable
    Snackbar snackbar;
    @Nullable
    RelativeLayout rootLayout;
    @Nullable
    PhotoMarksCardBinding binding;
    @Nullable
    PhotomarksViewModel viewModel;
    /**
     * Image info captured by the landscape load listener; taps pass it to the view model so touch
     * points can be mapped onto tag positions.
     */
    g_2 imageSize;
    /**
     * Set on the first launch and restored from saved state, so the close event's time covers the
     * whole visit across recreations.
     */
    private long startTime;
    private long endTime;
    /**
     * The first found-tag update is taken as what the user had already found before this visit.
     */
    private boolean isFirstUpdate = true;
    private int initialFoundCount = 0;
    private int foundCount = 0;

    private final FenleVan.Attachment landscapeListener = new TouchCardCallback();

    public PhotomarksCardActivity() {
        SkillcupApp.getAppComponent().inject(this);
    }

    final boolean isLoading() {
        return loadingThread.get() != null;
    }

    private static void logError(Throwable t) {
        timber.log.Timber.d("_-_ error %s", t.getMessage());
    }

    /**
     * Reveals the marker of each found tag, writes the found-of-total text and records the counts
     * that onBackPressed turns into percentages; tags without a marker in tagViews are skipped.
     */
    private void showFoundMarks(List<PhotomarksCard.PhotoTagsItem> items) {
        for (PhotomarksCard.PhotoTagsItem item: items) {
            ImageView tagView = tagViews.get(item);
            if (tagView != null) {
                tagView.setVisibility(View.VISIBLE);
            }
        }
        timber.log.Timber.d("_-_ items() %s", items.size());
        timber.log.Timber.d("_-_ photomarksCard.getItems() %s", card.getItems().size());
        Resources resources = getResources();
        // marks_found is filled with the found count, then the total, and parsed as HTML so the
        // string resource can style the numbers.
        String text = resources.getString(R.string.marks_found, items.size(), card.getItems().size());
        binding.txtFound.setText(Html.fromHtml(text));
        if (isFirstUpdate) {
            initialFoundCount = items.size();
            isFirstUpdate = false;
        }
        foundCount = items.size();
    }

    private void addTagViews(int imageWidth, int imageHeight) {
        // Clearing first drops markers mapped by an earlier call, so lookups only reach the views
        // added below.
        tagViews.clear();
        // The image is scaled to the view's height and centered horizontally
        float ratioHeight = ((float) binding.draweeImage.getHeight() / (float) imageHeight);
        float displayHeight = imageHeight * ratioHeight;
        float displayWidth = imageWidth * ratioHeight;
        // Example: a 1500×1000 image in a 1200×500 view gives ratio 0.5, displayed size 750×500
        // and offsetLeft 225; a tag at (0.4, 0.5) with a 40×40 icon gets margins left 505 and top
        // 230.
        float offsetLeft = (int) ((binding.draweeImage.getWidth() - displayWidth) / 2.0f);
        for (PhotomarksCard.PhotoTagsItem pointItem : card.getItems()) {
            ImageView tagView = new ImageView(PhotomarksCardActivity.this);
            Drawable icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ico_point, getTheme());
            tagView.setImageDrawable(icon);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Half the icon size is subtracted from each margin so the icon's centre, not its
            // corner, sits on the tag point; without a drawable no shift is applied.
            int marginTop = icon != null ? icon.getIntrinsicHeight() : 0;
            int marginLeft = icon != null ? icon.getIntrinsicWidth() : 0;
            params.setMargins((int) (pointItem.getX() * displayWidth + offsetLeft - marginLeft / 2.0f), (int) (pointItem.getY() * displayHeight - marginTop / 2.0f), 0, 0);
            // Markers start hidden; only tags reported as found are made visible by
            // showFoundMarks.
            tagView.setVisibility(View.GONE);
            binding.layoutPoints.addView(tagView, params);
            tagViews.put(pointItem, tagView);
        }
        // The found-tag subscription is made only after the markers exist, so every update can
        // find its marker views; each call adds another subscription to disposables.
        disposables.b(viewModel.foundTagsStream()
                .u0(lk.a_2.a())
                .F(PhotomarksCardActivity::logError)
                .H0(this::showFoundMarks));
    }

    private void onBackClicked(@NonNull View unused) {
        onBackPressed();
    }

    /**
     * A tap on the background hides the toast snackbar, which is otherwise shown indefinitely.
     */
    private void onRootClicked(@NonNull View unused) {
        if (snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Builds the intent with the card and the navigation section it was opened from; both are read
     * back by the same extra keys in onCreate and onBackPressed.
     */
    public static void start(@NonNull final Context context, @NonNull final PhotomarksCard card, @NonNull final BaseNavigationActivity.NavigationSection navigationSection) {
        final Intent starter = new Intent(context, PhotomarksCardActivity.class);
        starter.putExtra("com.oblezo.photomarks_card", card);
        starter.putExtra("com.oblezo.source_type", navigationSection);
        context.startActivity(starter);
    }

    /**
     * Called with the loaded image's dimensions; posting to draweeImage defers addTagViews to the
     * main thread's queue, where the view's width and height are then read.
     */
    final void onImageSizeKnown(int width, int height) {
        l_2.k(card);
        l_2.k(binding.layoutPoints);
        l_2.k(viewModel);
        l_2.k(binding.draweeImage);
        binding.draweeImage.post(() -> addTagViews(width, height));
    }

    @Override
    public void onBackPressed() {
        // The close event reports the source section, elapsed whole seconds and two percentages;
        // for example 4 tags with 1 found at first and 3 now gives initial result 25 and result
        // 75.
        BaseNavigationActivity.NavigationSection navigationSection = (BaseNavigationActivity.NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        // toSeconds truncates, so a visit of 59,900 ms reports 59.
        String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(totalTime));
        String cardGuid = null;
        if (card != null) {
            cardGuid = card.getGuid();
            initialResult = (int) (((float) initialFoundCount / (float) card.getItems().size()) * 100);
            result = (int) (((float) foundCount / (float) card.getItems().size()) * 100);
        }
        if (viewModel != null) {
            viewModel.trackEvent("Close Card",
                    Pair.create("Close Card - Type", "Photomarks"),
                    Pair.create("Close Card - Card Id", cardGuid),
                    Pair.create("Close Card - Source", navigationSection.name()),
                    Pair.create("Close Card - Initial Result", String.valueOf(initialResult)),
                    Pair.create("Close Card - Result", String.valueOf(result)),
                    Pair.create("Close Card - Time", seconds));
        }
        // The event is tracked before super.onBackPressed finishes the activity.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoMarksCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The card is the serializable extra put by start; it is read before the callback is
        // attached because every callback uses it.
        card = (PhotomarksCard) Objects.requireNonNull(getIntent()).getSerializableExtra("com.oblezo.photomarks_card");
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PhotomarksViewModel.class);
        binding.imgBack.setOnClickListener(this::onBackClicked);
        int orientation = getResources().getConfiguration().orientation;
        // Landscape at creation gets the interactive tap screen; any other orientation gets the
        // rotate prompt.
        orientationHelper.attach(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? landscapeListener
                : portraitListener);

        rootLayout = findViewById(R.id.root_photomark);
        rootLayout.setOnClickListener(this::onRootClicked);

        // One indefinite snackbar is reused for every toast; its own text is hidden and its
        // background made transparent so only the custom layout added below shows.
        snackbar = Snackbar.make(rootLayout, "", Snackbar.LENGTH_INDEFINITE);

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.findViewById(R.id.snackbar_text).setVisibility(View.INVISIBLE);
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        LayoutInflater inflater = getLayoutInflater();
        // The toast layout's text view is kept in toastText, which showMessage fills before
        // showing the snackbar.
        View layout = inflater.inflate(R.layout.al_toast_photomarks,
                findViewById(R.id.toast_root));
        toastText = layout.findViewById(R.id.text_view_toast);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.setMarginStart(40);
        layout.setLayoutParams(params);

        snackbarLayout.addView(layout);

        // On recreation the first-launch flag and start time come back from onSaveInstanceState,
        // so the block below is skipped and the timer keeps running from the first open.
        if (savedInstanceState != null) {
            firstLaunch = savedInstanceState.getBoolean("first_launch");
            startTime = savedInstanceState.getLong("start_time");
        }
        // The open event reports initialResult, which is still 0 at this point.
        if (firstLaunch) {
            String label = card != null ? card.getLabel() : "";
            viewModel.trackEvent("Loaded Screen",
                    Pair.create("Loaded Screen - Title", "Photomarks Card " + label));
            startTime = System.currentTimeMillis();
            BaseNavigationActivity.NavigationSection navigationSection = (BaseNavigationActivity.NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
            viewModel.trackEvent("Open Card",
                    Pair.create("Open Card - Type", "Photomarks"),
                    Pair.create("Open Card - Card Id", card.getGuid()),
                    Pair.create("Open Card - Source", navigationSection.name()),
                    Pair.create("Open Card - Initial Result", String.valueOf(initialResult)));
            firstLaunch = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the subscriptions collected in disposables before the activity is torn down.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only these two values survive recreation; the found counts start again from the next
        // update.
        outState.putBoolean("first_launch", firstLaunch);
        outState.putLong("start_time", startTime);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shared setup for both orientations: wires the help button to replay the current message and
     * routes three message sources to the toast snackbar.
     */
    class CardCallback extends FenleVan.Attachment {
        private void onHintClicked(@NonNull View unused) {
            viewModel.replayMessage();
        }

        @NonNull
        private String resolveMessage(MessageText text) {
            // A message that carries text uses it as is; otherwise its string resource id is
            // looked up.
            return text.getText() == null ? getString(text.getResId()) : text.getText();
        }

        private void showMessage(@NonNull final String message) {
            // Empty messages are dropped, so the view model's initial empty message shows no
            // toast.
            if (!message.isEmpty()) {
                toastText.setText(message);
                snackbar.show();
            }
        }

        @Override
        public void onAttach(final Object key) {
            super.onAttach(key);

            l_2.k(binding.btnHelp);
            l_2.k(viewModel);
            l_2.k(binding.draweeImage);
            l_2.k(card);

            binding.btnHelp.setOnClickListener(this::onHintClicked);

            // View-model messages are resolved to strings and tapped tags mapped to their
            // descriptions, so all three sources carry plain strings on their way to showMessage.
            n_2<String> messagesStream = n_2.r0(
                    viewModel.messageStream().p0(this::resolveMessage),
                    viewModel.tappedTagStream().p0(PhotomarksCard.PhotoTagsItem::getDescription),
                    messageSubject);

            disposables.b(messagesStream
                    .t(300L, TimeUnit.MILLISECONDS)
                    .u0(lk.a_2.a())
                    .H0(this::showMessage));
        }
    }

    /**
     * Portrait callback: shows the card image behind a looping rotate hint, clears the view
     * model's card and pushes the rotate-screen prompt.
     */
    private class FlipCardCallback extends CardCallback {

        @Override
        public void onAttach(final Object key) {
            super.onAttach(key);

            l_2.k(binding.imgAnimation);

            binding.draweeImage.setImageURI(card.getImage());
            binding.imgAnimation.setVisibility(View.VISIBLE);

            // While the view model's card stays null, onTagTapAt returns false and onCleared skips
            // its progress report.
            viewModel.onScreenRotated();

            // The two animations chain through their listeners: 0° to 90° over 1000 ms, then back
            // to 0° over 500 ms, repeating for as long as the screen lives.
            RotateAnimation anim = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f);
            anim.setDuration(1000);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());

            RotateAnimation reverseAnim = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f);
            reverseAnim.setDuration(500);
            reverseAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setAnimationListener(new FlipForwardListener(reverseAnim));
            reverseAnim.setAnimationListener(new FlipReverseListener(anim));

            binding.imgAnimation.startAnimation(anim);
            // Clicking help replays the latest message, here the rotate prompt, so it appears at
            // once.
            binding.btnHelp.performClick();
        }

        /**
         * Attached to the 500 ms return rotation; when it ends, the forward rotation stored in
         * nextAnimation starts again.
         */
        private class FlipReverseListener implements Animation.AnimationListener {
            final RotateAnimation nextAnimation;

            public FlipReverseListener(RotateAnimation reverseAnim) {
                 nextAnimation = reverseAnim;
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.imgAnimation.startAnimation(nextAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * Attached to the 1000 ms forward rotation; when it ends, it starts the return rotation it
         * was given.
         */
        private class FlipForwardListener implements Animation.AnimationListener {
            final RotateAnimation nextAnimation;

            public FlipForwardListener(RotateAnimation reverseAnim) {
                nextAnimation = reverseAnim;
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.imgAnimation.startAnimation(nextAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

    }

    /**
     * Landscape callback: loads the image, locks the screen to landscape, binds the card in the
     * view model and turns touches into tag taps with a ripple animation.
     */
    private class TouchCardCallback extends CardCallback {

        @Override
        @SuppressLint("ClickableViewAccessibility")
        @SuppressWarnings("MissingPerformClick")
        public void onAttach(final Object key) {
            super.onAttach(key);
            l_2.k(binding.draweeImage);
            l_2.k(viewModel);
            l_2.k(binding.txtFound);

            // When image info arrives through b, it is stored for later taps and its two values
            // are passed, as width and height, to onImageSizeKnown, which places the markers.
            c_2<g_2> imageSizeListener = new c_2<g_2>() {
                @Override
                public void b(String id, @Nullable g_2 imageInfo, @Nullable Animatable anim) {
                    super.b(id, imageInfo, anim);
                    imageSize = imageInfo;
                    l_2.k(imageSize);
                    onImageSizeKnown(imageSize.b(), imageSize.a());
                }
            };

            // The controller is built from the card's image, the drawee's current controller and
            // imageSizeListener, then set on the drawee.
            a_2 controller = x9.c_2.g()
                    .M(Objects.requireNonNull(card).getImage())
                    .D(true)
                    .a(binding.draweeImage.getController())
                    .A(imageSizeListener)
                    .b();
            binding.draweeImage.setController(controller);
            Objects.requireNonNull(binding.imgAnimation).setVisibility(View.GONE);
            binding.txtFound.setVisibility(View.VISIBLE);
            // Keeps the screen in either landscape direction while the tap screen is active.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            // Binding the card here sends the opened report and starts loading the saved state;
            // the help click then replays the current message.
            viewModel.onCardLoaded(card, disposables);
            binding.btnHelp.performClick();

            // Only ACTION_DOWN counts as a tap, and while loading it yields the wait message
            // instead; the touch is passed with the view size and image info so the view model
            // applies the same scaling as addTagViews.
            binding.draweeImage.setOnTouchListener((v, event) -> {
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }

                if (isLoading()) {
                    messageSubject.d(getString(R.string.wait_timeout));
                    return false;
                }

                float viewX = event.getX();
                float viewY = event.getY();

                viewModel.onTagTapAt(viewX, viewY,
                        binding.draweeImage.getWidth(),
                        binding.draweeImage.getHeight(),
                        imageSize);

                // The ripple view is centred on the touch point by subtracting half its layout
                // size, reset to full size and opacity, then animated to double scale while fading
                // out.
                float animationX = event.getX() - binding.viewClickAnimation.getLayoutParams().width / 2f;
                float animationY = event.getY() - binding.viewClickAnimation.getLayoutParams().height / 2f;

                binding.viewClickAnimation.setX(animationX);
                binding.viewClickAnimation.setY(animationY);
                binding.viewClickAnimation.setAlpha(1f);
                binding.viewClickAnimation.setScaleX(1f);
                binding.viewClickAnimation.setScaleY(1f);
                ViewPropertyAnimator animator = binding.viewClickAnimation.animate();
                animator.scaleX(2f).scaleY(2f).alpha(0f).start();

                // Returning performClick's result lets the view report the tap as a click.
                return binding.draweeImage.performClick();
            });

            // Each completed value is routed through delayForFlag before reaching showCompletion,
            // which acts only on true.
            disposables.b(
                    viewModel.completedStream()
                            .v(this::delayForFlag)
                            .M0(hl.a_2.c())
                            .u0(lk.a_2.a())
                            .H0(this::showCompletion)
            );
        }

        // Holds a completed result back for three seconds before it is shown
        private q_2<Long> delayForFlag(Boolean flag) {
            return flag ? n_2.X0(3L, TimeUnit.SECONDS) : n_2.L();
        }

        private void onBackClicked(@NonNull View unused) {
            onBackPressed();
        }

        /**
         * On completion the toast is hidden, the help button removed and the finish panel faded
         * in; its button leaves through onBackPressed, which sends the close event.
         */
        private void showCompletion(Boolean bCompleted) {
            if (bCompleted) {
                if (snackbar.isShown()) {
                    snackbar.dismiss();
                }
                binding.btnHelp.setVisibility(View.GONE);
                binding.containerFinish.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_animation);
                binding.containerFinish.startAnimation(anim);
                Objects.requireNonNull(binding.buttonFinish)
                        .setOnClickListener(this::onBackClicked);
            }
        }
    }

}
