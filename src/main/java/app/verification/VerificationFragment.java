/*
 * Screen where the user enters a verification code. When the view is created it asks the view
 * model to send a code. It then reacts to the view model's events on the main thread: it keeps the
 * codeId from CodeSent, runs a countdown that keeps the request-again link disabled, clears the
 * input on WrongCode, and on Authorized passes the token to the host activity and opens
 * DropSessionsFragment. The viewModel field is assigned in initViews and read by onViewCreated,
 * resendCode and onInputFinished, so it must be set before any of these run.
 */
package app.verification;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import navigation.Navigator;
import app.screens.drop.DropSessionsFragment;
import app.session2.AuthorizationTokenStore;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseFragment;
import com.oblezo.delivery.screens.custom.CodeVerificationView;
import com.oblezo.delivery.screens.session.verification.VerificationViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import ru.oblezo.bmwstart.R;

public final class VerificationFragment extends BaseFragment implements CodeVerificationView.InputFinishedListener {
   /**
    * Exposes newInstance, which builds the fragment with its argument bundle.
    */
   public static final Factory Factory = new Factory();
   public Navigator navigator;
   public ViewModelProvider.Factory viewModelFactory;
   private CodeVerificationView codeVerificationView;
   private TextView sourceTextView;
   private TextView requestCodeView;
   private VerificationViewModel viewModel;
   /**
    * Starts empty and is replaced by each CodeSent. If the user finishes typing before any
    * CodeSent arrives, verifyCode receives "".
    */
   private String codeId = "";
   /**
    * Holds whichever timer currently drives the request-again link. handleEvent cancels it before
    * replacing it, and onDestroyView cancels it so no tick reaches the views after they are gone.
    */
   private CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {
         VerificationFragment.this.showCountdown(millisUntilFinished);
      }

      @Override
      public void onFinish() {
         VerificationFragment.this.enableResend();
      }
   };

   public VerificationFragment() {
      super(R.layout.al_fragment_session_code_validation);
      // Injection runs in the constructor, so viewModelFactory is already set when initViews reads
      // it.
      SkillcupApp.getAppComponent().inject(this);
   }

   /**
    * CodeSent and Countdown both end by starting a new timer at the bottom. Authorized and
    * WrongCode return early. Any other event type is ignored.
    */
   private void handleEvent(VerificationEvent event) {
      CountDownTimer timer;
      if (event instanceof VerificationEvent.CodeSent) {
         VerificationEvent.CodeSent codeSent = (VerificationEvent.CodeSent) event;
         this.codeId = codeSent.getCodeId();
         codeSent.getSeconds();
         // the resend countdown always starts at 60 seconds here
         this.countDownTimer.cancel();
         // Cancelling the old timer before replacing it keeps two timers from writing the link
         // text at once. The new timer ticks every second for 60 s and then calls enableResend.
         this.countDownTimer = this.createTimer(60000L);
         TextView requestCode = this.requestCodeView;
         requestCode.setEnabled(false);
         FragmentActivity activity = this.getActivity();
         // Throws a NullPointerException if the fragment is no longer attached to an activity when
         // the event arrives.
         Objects.requireNonNull(activity);
         requestCode.setTextColor(ContextCompat.getColor(activity, R.color.color_dark_grey));
         timer = this.countDownTimer;
      } else if (event instanceof VerificationEvent.Authorized) {
         FragmentActivity activity = this.getActivity();
         // The token is saved only if the host activity implements AuthorizationTokenStore.
         // Navigation still happens when it doesn't.
         AuthorizationTokenStore tokenStore = activity instanceof AuthorizationTokenStore ? (AuthorizationTokenStore) activity : null;
         if (tokenStore != null) {
            tokenStore.saveToken(((VerificationEvent.Authorized) event).getToken());
         }

         this.openNextScreen();
         return;
      } else {
         if (event instanceof VerificationEvent.WrongCode) {
            this.showCounts(R.string.alert_wrong_code, R.string.alert_wrong_code_msg, android.R.string.ok);
            // Clears the entered digits so the user can type the code again after the alert.
            this.codeVerificationView.clear();
            return;
         }

         if (!(event instanceof VerificationEvent.Countdown)) {
            return;
         }

         this.countDownTimer.cancel();
         // The multiplication by 1000L is done in long arithmetic, so a large seconds value cannot
         // overflow int. For example, Countdown(45) gives a 45000 ms timer.
         timer = this.createTimer(((VerificationEvent.Countdown) event).getRemainingSeconds() * 1000L);
         this.countDownTimer = timer;
      }

      timer.start();
   }

   private void bindViews(View view) {
      this.codeVerificationView = (CodeVerificationView) view.findViewById(R.id.codeVerification);
      this.sourceTextView = (TextView) view.findViewById(R.id.verification_source);
      this.requestCodeView = (TextView) view.findViewById(R.id.requestPassword);
   }

   /**
    * Each step is null-checked, so a detached fragment simply skips navigation. The replace is
    * added to the back stack, so pressing back returns to this screen.
    */
   private void openNextScreen() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         FragmentManager manager = activity.getSupportFragmentManager();
         if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
               FragmentTransaction backStacked = transaction.addToBackStack(null);
               if (backStacked != null) {
                  FragmentTransaction replaced = backStacked.replace(R.id.fragment_container, DropSessionsFragment.Companion.newInstance());
                  if (replaced != null) {
                     replaced.commit();
                  }
               }
            }
         }
      }
   }

   private void enableResend() {
      TextView requestCode = this.requestCodeView;
      requestCode.setEnabled(true);
      // Runs when a timer finishes. It swaps the countdown text for the request-again label and
      // turns the link colour from grey to blue.
      requestCode.setText(requestCode.getResources().getString(R.string.request_code_again));
      FragmentActivity activity = this.getActivity();
      Objects.requireNonNull(activity);
      requestCode.setTextColor(ContextCompat.getColor(activity, R.color.dodger_blue));
      // Sets a new listener each time, replacing the previous one. The link stays clickable until
      // the next CodeSent disables it again.
      requestCode.setOnClickListener(view -> this.resendCode());
   }

   private void resendCode() {
      Bundle args = this.getArguments();
      String authCode;
      // A missing bundle or key falls back to "", the same as in onViewCreated.
      if (args == null || (authCode = args.getString("com.oblezo.delivery.screens.session.AUTHORIZATION_CODE")) == null) {
         authCode = "";
      }

      this.viewModel.sendCode(authCode);
   }

   private void showCountdown(long remainingMillis) {
      String format = this.getResources().getString(R.string.request_code_again_interval);
      // Integer division truncates, so 42700 ms remaining is shown as 42.
      this.requestCodeView.setText(String.format(format, remainingMillis / 1000L));
   }

   /**
    * Builds a timer that behaves like the initial field timer, for any duration, with one-second
    * ticks.
    */
   private CountDownTimer createTimer(long millisInFuture) {
      return new CountDownTimer(millisInFuture, 1000L) {
         @Override
         public void onFinish() {
            VerificationFragment.this.enableResend();
         }

         @Override
         public void onTick(long millisUntilFinished) {
            VerificationFragment.this.showCountdown(millisUntilFinished);
         }
      };
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.bindViews(view);
      Bundle args = this.getArguments();
      String authCode;
      if (args == null || (authCode = args.getString("com.oblezo.delivery.screens.session.AUTHORIZATION_CODE")) == null) {
         authCode = "";
      }

      // Requests a code as soon as the view exists. The reply arrives later as a CodeSent event,
      // which starts the countdown.
      this.viewModel.sendCode(authCode);
      this.codeVerificationView.setInputFinishedListener(this);
      // Disabled until a timer finishes and enableResend turns it back on.
      this.requestCodeView.setEnabled(false);
      String source = "";
      Bundle sourceArgs = this.getArguments();
      if (sourceArgs != null) {
         String value = sourceArgs.getString("com.oblezo.delivery.screens.session.VALIDATION_SOURCE");
         if (value != null) {
            source = value;
         }
      }

      this.sourceTextView.setText(source);
   }

   @Override
   public void initViews() {
      this.setHasOptionsMenu(true);
      // The view model is obtained through the injected factory and scoped to this fragment.
      // Events are subscribed on the io scheduler but handled on the main thread, because
      // handleEvent touches views.
      this.viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(VerificationViewModel.class);
      this.addSubscription(this.viewModel.getEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> this.handleEvent(event)));
   }

   public final ViewModelProvider.Factory getViewModelFactory() {
      return this.viewModelFactory;
   }

   @Override
   public void onInputFinished() {
      // Pairs the codeId from the latest CodeSent with the text taken from the input view.
      this.viewModel.verifyCode(this.codeId, this.codeVerificationView.getPreparedText());
   }

   @Override
   public void onDestroyView() {
      this.countDownTimer.cancel();
      super.onDestroyView();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's home (up) button acts like the system back button. The superclass handler is
      // still called for every item.
      if (item.getItemId() == android.R.id.home) {
         ComponentActivity activity = this.getActivity();
         if (activity != null) {
            activity.onBackPressed();
         }
      }

      return super.onOptionsItemSelected(item);
   }

   public static final class Factory {
      private Factory() {
      }

      /**
       * The source string is shown in sourceTextView. The authCode is sent to sendCode when the
       * view is created and again on each resend.
       */
      public final VerificationFragment newInstance(String sourceType, String source, String authCode) {
         VerificationFragment fragment = new VerificationFragment();
         Bundle args = new Bundle();
         args.putString("com.oblezo.delivery.screens.session.VALIDATION_SOURCE_TYPE", sourceType);
         args.putString("com.oblezo.delivery.screens.session.VALIDATION_SOURCE", source);
         args.putString("com.oblezo.delivery.screens.session.AUTHORIZATION_CODE", authCode);
         fragment.setArguments(args);
         return fragment;
      }
   }
}
