/*
 * Holds at most one Attachment and forwards events to it. Replacing the child first tells the old
 * one which child replaces it, then stores the new one and calls its onAttach. Events that arrive
 * while no child is attached are dropped.
 */
package app.fenlevan;

import com.google.common.base.Preconditions;

public class FenleVan {
   private Attachment child;

   /**
    * Guava's checkNotNull throws NullPointerException when no child is attached; hasChild tests
    * this without throwing.
    */
   public Attachment getChild() {
      Preconditions.checkNotNull(this.child);
      return this.child;
   }

   public boolean hasChild() {
      return this.child != null;
   }

   public void dispatchEvent(Object event) {
      Attachment current = this.child;
      if (current != null) {
         current.onEvent(event);
      }
   }

   public void attach(Attachment child) {
      this.replaceChild(child, null);
   }

   /**
    * The given context goes to the new child's onAttach, and attach passes null. child must be
    * non-null, because onAttach is called on it after it is stored.
    */
   public void replaceChild(Attachment child, Object context) {
      Attachment previous = this.child;
      if (previous != null) {
         previous.onReplaced(child);
      }

      this.child = child;
      child.onAttach(context);
   }

   public abstract static class Attachment {
      public void onAttach(Object context) {
      }

      public void onEvent(Object event) {
      }

      public void onReplaced(Attachment child) {
      }
   }
}
