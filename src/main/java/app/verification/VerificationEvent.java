/*
 * Closed set of events the verification view model emits for the fragment to react to. The private
 * constructor means only the nested classes below can extend it, so handleEvent can tell them
 * apart with instanceof checks alone.
 */
package app.verification;

import com.oblezo.domain.entity.auth.AuthorizationToken;

public abstract class VerificationEvent {
   /**
    * Private, so no subclass can exist outside this class's own nested types.
    */
   private VerificationEvent() {
   }

   public static final class WrongCode extends VerificationEvent {
      /**
       * Carries no data, so a single shared instance serves every wrong-code event.
       */
      public static final WrongCode INSTANCE = new WrongCode();

      private WrongCode() {
         super();
      }
   }

   public static final class Countdown extends VerificationEvent {
      private final int remainingSeconds;

      /**
       * The fragment turns this into a resend timer of remainingSeconds × 1000 ms. For example, 30
       * gives a 30000 ms timer.
       */
      public Countdown(int remainingSeconds) {
         super();
         this.remainingSeconds = remainingSeconds;
      }

      public final int getRemainingSeconds() {
         return this.remainingSeconds;
      }
   }

   public static final class CodeSent extends VerificationEvent {
      private final String codeId;
      private final int seconds;

      /**
       * The fragment keeps codeId and sends it back together with the typed code when the user
       * finishes entering it.
       */
      public CodeSent(String codeId, int seconds) {
         super();
         this.codeId = codeId;
         this.seconds = seconds;
      }

      public final String getCodeId() {
         return this.codeId;
      }

      public final int getSeconds() {
         return this.seconds;
      }
   }

   public static final class Authorized extends VerificationEvent {
      private final AuthorizationToken token;

      public Authorized(AuthorizationToken token) {
         super();
         this.token = token;
      }

      public final AuthorizationToken getToken() {
         return this.token;
      }
   }
}
